/*
 * Abstract data binding base for the toolbar layout. It keeps the back arrow and the title text,
 * and its inflate() method creates a binding from the toolbar_layout resource. ToolbarBinding2 is
 * one subclass and fills both views from its mapped slots.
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

public abstract class BaseToolbarBinding extends ViewDataBinding {

    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final ImageView backArrow;
    public final TextView toolbarTitle;

    public BaseToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView backArrow, TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.backArrow = backArrow;
        this.toolbarTitle = toolbarTitle;
    }

    /** Inflates a toolbar_layout and returns its binding. */
    public static BaseToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic DataBindingUtil.inflate() result takes this method's return type. When
        // attachToRoot is false, the inflater uses root only for layout parameters and does not
        // add the view to it.
        return DataBindingUtil.inflate(inflater, R.layout.toolbar_layout, root, attachToRoot);
    }
}
