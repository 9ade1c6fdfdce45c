/*
 * Abstract data-binding base for a layout with an image and a placeholder text; the constructor
 * receives both views but keeps neither, passing only the binding plumbing upward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CvvBinding extends ViewDataBinding {

	public final static int NO_FLAGS = 0;

	public CvvBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
						 final ImageView cvvImage, final AppCompatTextView cvvPlaceholderText) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
