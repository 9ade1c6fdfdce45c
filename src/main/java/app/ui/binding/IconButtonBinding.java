/*
 * Abstract data-binding base for a view with an icon, a back icon and an action button, plus a
 * slot for a click listener. The constructor keeps three of its four views; the actionText view is
 * passed in but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBinding extends ViewDataBinding {
    public static final int INIT_MARKER = 0;

    public static final int layoutId = 0;
    public final ImageView icon;
    public final AppCompatImageView backIcon;
    public final AppCompatButton actionButton;

    /**
     * The back icon comes before the plain icon in the parameters, so callers must not follow
     * field order.
     */
    public IconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backIcon
            , ImageView icon
            , AppCompatButton actionButton
            , AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    /** The click listener the bottom sheet hands over; its buttons get it from the sheet too. */
    public android.view.View.OnClickListener mClickListener;

    /**
     * Only stores the listener; nothing in this class attaches it to icon, backIcon or
     * actionButton. A later call replaces the earlier listener.
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
