/*
 * Binds a layout with a tab bar of two tabs and two fragment containers, and has no expressions or
 * variables. The constructor maps six slots and keeps the LinearLayout root as rootLayout. It
 * passes the tab layout, both tab items and both containers to the superclass, then marks a rebind
 * pending. executeBindings() only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import org.melvirio.android.ascn.onlinecare.R;

public class LinkProfileTabsBinding extends TabsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long virtualcareDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addDependentTabLayout, 1);
        sViewsWithIds.put(R.id.createProfileTab, 2);
        sViewsWithIds.put(R.id.linkProfileTab, 3);
        sViewsWithIds.put(R.id.addDependentFragment, 4);
        sViewsWithIds.put(R.id.linkDependentFragment, 5);
    }

    public LinkProfileTabsBinding(@Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // Six slots: the root at 0 plus the five ids above. A new id would need index 6, and this
        // count would have to grow to match.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private LinkProfileTabsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order differs from slot order. The containers at slots 4 and 5 go first and
        // fourth, the tab layout at slot 1 goes second, and the tab items at slots 2 and 3 go
        // third and fifth.
        super(component, view, 0,
                (FragmentContainerView) bindings[4]
                , (TabLayout) bindings[1]
                , (TabItem) bindings[2]
                , (FragmentContainerView) bindings[5]
                , (TabItem) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before the binding is stored on the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view, so a pass only clears the pending bit.
            virtualcareDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used. invalidateAll() sets it and executeBindings() clears it, so hasPendingBindings() is true only between
                // those two calls.
                this.virtualcareDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (virtualcareDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports any id as set while storing nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }
}
