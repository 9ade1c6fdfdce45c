/*
 * Abstract binding for an item row with an icon, a label, a description and an action button,
 * bound to a GenericEmptyState that implementations receive through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.care.appointments.GenericEmptyState;

public abstract class SelectableItemBinding extends ViewDataBinding {

	/**
	 * Public, so an implementation's setItem can store it for binding.
	 */
	public GenericEmptyState item;

	public final AppCompatButton actionButton;

	public final AppCompatTextView descriptionView;

	public final ImageView iconView;

	public final AppCompatTextView labelView;


	/**
	 * The three AppCompatTextView arguments are positional, so descriptionView, labelView and
	 * trailingLabel must keep this order. trailingLabel is not stored.
	 */
	public SelectableItemBinding(final Object bindingComponent,
									final View root,
									final int localFieldCount,
									final AppCompatButton actionButton,
									final AppCompatTextView descriptionView,
									final ImageView iconView,
									final AppCompatTextView labelView,
									final AppCompatTextView trailingLabel) {

		super(bindingComponent, root, localFieldCount);

		this.actionButton = actionButton;
		this.descriptionView = descriptionView;
		this.iconView = iconView;
		this.labelView = labelView;
	}

    /**
     * Left to the implementation, which decides how the item reaches the views.
     */
    public abstract void setItem(final GenericEmptyState item);

}
