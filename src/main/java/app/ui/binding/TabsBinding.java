/*
 * Declares an abstract binding for a tab layout with two fragment containers. It keeps both
 * containers and the TabLayout as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
    public static final int ID_NONE = 0;

    // views
    public final FragmentContainerView firstContainer;
    public final TabLayout tabLayout;
    public final FragmentContainerView secondContainer;

    //constructor for adding view bindings
    public TabsBinding(Object bindingComponent, View root, int localFieldCount,
        FragmentContainerView firstContainer, TabLayout tabs, TabItem details, 
        FragmentContainerView secondContainer,
        TabItem procedures) {
        super(bindingComponent, root, localFieldCount);

        // The details and procedures TabItem parameters are accepted but not stored, and tabs is
        // kept as tabLayout.
        this.firstContainer = firstContainer;
        this.tabLayout = tabs;
        this.secondContainer = secondContainer;
    }
}
