/*
 * Abstract binding that exposes a left and right ImageView and a label TextView from an inflated
 * layout, with an inflate helper that hands image_preview_toolbar_layout to DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class IconTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView mLeftIcon;
    public final ImageView mRightIcon;
    public final TextView mLabelText;

    public IconTextBinding(Object bindingComponent, View root, int localFieldCount,
                           ImageView selectionIcon, ImageView selectionIcon2, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        // Parameters map by position: the first ImageView becomes mLeftIcon, the second
        // mRightIcon, and the TextView mLabelText.
        this.mLeftIcon = selectionIcon;
        this.mRightIcon = selectionIcon2;
        this.mLabelText = textView2;
    }

    /** Inflates a image_preview_toolbar_layout and returns its binding. */
    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.image_preview_toolbar_layout, root, attachToRoot);
    }
}
