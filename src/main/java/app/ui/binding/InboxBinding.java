/*
 * Binds a refreshable inbox list: a SwipeRefreshLayout root (slot 0) holds a ConstraintLayout
 * (slot 1) that contains a RecyclerView (slot 3) and an included empty-state layout, whose binding
 * sits in slot 2. The GenericEmptyState view model set here is forwarded to that included binding.
 * Rebinds, pending checks, invalidation and the lifecycle owner are all passed on to it as well.
 * The dirty bits are 1 for a change reported by the included binding, 2 for a new view model and 4
 * for invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.care.appointments.GenericEmptyState;

import org.melvirio.android.ascn.onlinecare.R;

public class InboxBinding extends RefreshableListBinding {

    /**
     * Four slots in all. setIncludes declares that the view in slot 1 contains the included
     * layout, whose binding is stored in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIndexes;

    static {
        includes.setIncludes(1, new String[] {"generic_empty_state_inbox_and_appts"}, new int[] {2}, new int[] {R.layout.generic_empty_state_inbox_and_appts});

        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.inboxRecyclerView, 3);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public InboxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIndexes));
    }

    private InboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field; onFieldChange treats local field 0 as the included
        // binding.
        super(bindingComponent, root, 1, (SelectableItemBinding) bindings[2], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[0]);

        // Links the included binding to this one; its bindings are then run from this binding's
        // executeBindings through executeBindingsOn.
        if (toolbarLayout != null) { setContainedBinding(this.toolbarLayout); }

        inboxRecyclerView.setTag(null);

        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GenericEmptyState viewModel = this.viewModel;
        // Mask 6 is bits 2 and 4, so the view model is pushed into the included binding only after
        // setViewModel or invalidateAll. A bit-1 change from the included binding alone skips
        // setItem but still reaches executeBindingsOn below.
        long bindingInvalidated = dirtyFlags & 6L;

        if (bindingInvalidated != 0L) {
            this.toolbarLayout.setItem(viewModel);
        }

        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) { return true; }
        }

        // The included binding's pending work counts as pending here, because it is executed from
        // this binding.
        if (toolbarLayout.hasPendingBindings()) { return true; }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 4 rather than OR-ing into them, and invalidates the
            // included binding too, so both bindings rebind fully.
            dirtyFlags = 4L;
        }

        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object viewModel1, int fieldId) {
        boolean variableSet = false;
        // Only local field 0 is observed. Any other fieldId returns false, so no rebind is
        // requested for a single-property change.
        if (localFieldId != 0) {
            return false;
        }
        SelectableItemBinding emptyState = (SelectableItemBinding) viewModel1;
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                variableSet = true;
            }
        }
        return variableSet;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel1) {
        boolean variableSet = true;
        // Only variable id 15 is accepted. It goes through setViewModel so that the flag, the
        // notification and the rebind match a direct call.
        if (15 == variableId) {
            setViewModel((GenericEmptyState) viewModel1);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GenericEmptyState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
