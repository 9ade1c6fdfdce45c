/*
 * Abstract binding that holds a toolbar's logo and title views and inflates the main toolbar
 * layout through the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    public final ImageView toolbarLogo;

    public final TextView toolbarTitle;


    /**
     * localFieldCount is passed to ViewDataBinding unchanged; the subclass decides how many fields
     * it observes.
     */
    public ToolbarBinding3(Object _bindingComponent, View _root,
            int localFieldCount, ImageView toolbarLogo, TextView toolbarTitle) {
        super(_bindingComponent, _root, localFieldCount);
        this.toolbarLogo = toolbarLogo;
        this.toolbarTitle = toolbarTitle;
    }

    public static ToolbarBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed explicitly because inflateInternal takes it as an
        // argument; it is null unless DataBindingUtil.setDefaultComponent was called.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast throws a ClassCastException if the layout's generated binding does not extend
        // ToolbarBinding3.
        return (ToolbarBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.main_toolbar_layout, root, attachToRoot, component);
    }

}
