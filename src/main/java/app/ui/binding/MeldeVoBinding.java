/*
 * Concrete binding for the dependents access screen. It gathers the root ConstraintLayout and five
 * child views with mapBindings and forwards the children to MeldeVoBaseBinding. Because no
 * variables are bound, the binding's lifecycle is just dirtyFlags: invalidateAll at the end of
 * construction sets it and requests a pass, executeBindings clears it, and hasPendingBindings
 * tests it, all under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

public class MeldeVoBinding extends MeldeVoBaseBinding  {

    /**
     * Numbers are slots in the mapBindings array; 6 slots are requested so slot 0 holds the root
     * and slots 1 to 5 the mapped views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTextView, 1);
        sViewsWithIds.put(R.id.dependentsRecyclerView, 2);
        sViewsWithIds.put(R.id.disclaimerTextView, 3);
        sViewsWithIds.put(R.id.grantAccessButton, 4);
        sViewsWithIds.put(R.id.dontGrantAccessButton, 5);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public MeldeVoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MeldeVoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 2 list, 3 disclaimer, 5 don't-grant, 4 grant and 1 header to fit the
        // base parameter order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[3],
                (Button) bindings[5], (Button) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets one pending bit and then asks the library for a rebind; the pass that follows
        // clears the bit.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }
}
