package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView mLeftIcon;
    public final ImageView mRightIcon;
    public final TextView mLabelText;

    /**
     * mLeftIcon takes selectionIcon and mRightIcon takes selectionIcon2. Both are ImageViews, so
     * swapping the arguments still compiles but swaps the icons.
     */
    public IconTextBinding(Object bindingComponent, View root, int localFieldCount,
                           ImageView selectionIcon, ImageView selectionIcon2, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.mLeftIcon = selectionIcon;
        this.mRightIcon = selectionIcon2;
        this.mLabelText = textView2;
    }

}
