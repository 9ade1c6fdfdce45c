package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Binding for a swipe-refresh list with an included empty-state layout. Dirty bits: 0x1 means
 * field 0 of the empty state changed, 0x2 means the list state was set, and 0x4 means a full
 * rebind was requested.
 */
public class AppointmentsBinding extends PatientListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x4 before any
     * pass runs.
     */
    public long dirtyFlags =  -1L ;

    static {
        // The four slots are 0 swipe refresh, 1 root layout, 2 the included empty state and 3 the
        // recycler keyed by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[]{"generic_empty_state_inbox_and_appts"}, new int[]{2}, new int[]{R.layout.generic_empty_state_inbox_and_appts});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appointmentsRecyclerView, 3);
    }

    public AppointmentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private AppointmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1. Field 0 is the included empty-state binding, which onFieldChange() routes to
        // onChangeEmptyState.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView)bindings[3 ], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[0 ], (SelectableItemBinding) bindings[2 ]);
        swipeRefresh.setTag(null);
        // Link the included empty state layout back to this binding
        if (this.emptyState != null) {
            setContainedBinding(this.emptyState);
        }
        this.rootLayout = (ConstraintLayout)bindings[1 ];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets its bit again and
        // gets a pass of its own.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.care.appointments.GenericEmptyState listState = this.mListState;

        // Rebind the empty state when the list state changed or everything was invalidated
        if ((dirtyFlags & 0x6L) != 0) {

            this.emptyState.setItem(listState);
        }
        // Runs on every pass whatever bits were set. A change carrying only 0x1 reaches here
        // without a setItem call.
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((SelectableItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(SelectableItemBinding EmptyState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the empty state marks this binding dirty; any other id returns
            // false.
            case 0:
            {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListState(app.care.appointments.GenericEmptyState ListState) {
        this.mListState = ListState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 34 is the list-state variable id, and setVariable() accepts the same id.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so pending 0x1 and 0x2 bits are dropped; 0x4 alone passes
                // the 0x6 check in executeBindings().
                dirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        emptyState.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Any other id is left unset and reported as false.
        if (34 == variableId) {
            setListState((app.care.appointments.GenericEmptyState) object);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
