/*
 * Concrete binding for a search layout built on ProviderSearchBinding. mapBindings fills a
 * seven-slot array from the id table. The private constructor passes the typed views to the base
 * class in the order it expects, then tags the root and schedules a bind. No expressions or
 * variables are bound, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

public class MedicationSearchBinding extends ProviderSearchBinding {

    /**
     * Id-to-slot table: slots 1 to 6 match the ids registered below, and slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchViewContainer, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.cantFindMedicationTextView, 3);
        sViewsWithIds.put(R.id.headerDivider, 4);
        sViewsWithIds.put(R.id.noSearchResultsFound, 5);
        sViewsWithIds.put(R.id.medicationsRecyclerView, 6);
    }

    public MedicationSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the root plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MedicationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: 3, 4, 6, 5,
        // 2, then 1.
        super(bindingComponent, root, 0, (TextView) bindings[3], (View) bindings[4],
                (RecyclerView) bindings[6], (TextView) bindings[5], (SearchView) bindings[2],
                (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout tag that mapBindings used to find the root is cleared once mapping is done.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and marks a pending bind.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns true and nothing is stored, so a caller never sees a rejected variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no view takes a bound value.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered (field count 0), so this never triggers a rebind.
        return false;
    }
}
