/*
 * Abstract binding for the main content layout that keeps the fragment container frame and the
 * included toolbar binding; the navigation host frame and the network notification view are
 * received but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainContentBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final ToolbarBinding3 toolbarLayout;

    public MainContentBinding(
            Object bindingComponent,
            View root, int localFieldCount,
            FrameLayout navigationHostHolder,
            FragmentContainerView networkNotificationFragment,
            FrameLayout container,
            ToolbarBinding3 toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbarLayout = toolbarLayout;
    }
}
