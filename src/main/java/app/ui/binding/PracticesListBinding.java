/*
 * Binds a swipe-to-refresh list layout that holds a RecyclerView, with no expressions or
 * variables. The constructor maps two slots, passes the list and the SwipeRefreshLayout root to
 * the superclass, and marks a rebind pending. executeBindings() clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.melvirio.android.ascn.onlinecare.R;

public class PracticesListBinding extends RefreshListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long virtualcareDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.practicesRecyclerView, 1);
    }

    public PracticesListBinding(@Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // Two slots: the SwipeRefreshLayout root at 0 and the practices list at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private PracticesListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
        );
        // swipeRefreshLayout is slot 0, the root, so its layout tag is cleared before the binding
        // is stored on it.
        this.swipeRefreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only clears the pending bit.
            virtualcareDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used; hasPendingBindings() reports it until executeBindings() clears it.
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
