/*
 * Binds a medication item's name into a title text view on a layout that also holds a button found
 * by id. Setting the view model through setVariable() sets a dirty bit and schedules a rebind.
 * executeBindings() later takes and clears the bits under the object lock and copies the name to
 * the view. The public constructor runs mapBindings() once, and the private one passes the views
 * to the base binding. It ends with invalidateAll() so the first pass shows the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

import app.medications.ui.MedicationItem;

public class DeleteMedicationBindingImpl extends ImageTextBinding
{

    /**
     * Maps the button's view id to slot 2 of the array mapBindings() fills; slots 0 and 1, the
     * root and the title, are not listed here.
     */
    public static final SparseIntArray viewIndexMap;

    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public final ConstraintLayout deleteMedicationLayout;

    static
    {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.deleteMedicationButton, 2);
    }

    public DeleteMedicationBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Three slots: 0 is the layout root, 1 the title text view, 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    // Views are looked up once and handed to the base binding
    private DeleteMedicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // All bits are set until invalidateAll() below replaces the value with the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        this.deleteMedicationLayout = (ConstraintLayout) bindings[0];
        // Drops the binding tags of the views this binding writes to once they have been looked
        // up.
        deleteMedicationLayout.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x2L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Variable id 19 is the only one accepted; any other id returns false, so the caller can
        // tell nothing was stored.
        if (19 == variableId)
        {
            this.mViewModel = (MedicationItem) variable;
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(19);
            requestRebind();
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered (local field count 0), so there is no field change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings()
    {
        long flags;
        synchronized (this)
        {
            // Copying and clearing in one locked step means a setVariable() that runs during this
            // pass leaves its bit for the next pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicationItem ViewModel = mViewModel;
        String viewModelName = null;
        // Either bit triggers a write: 0x1 after setVariable(), 0x2 after invalidateAll(); for
        // example 0x2 & 0x3 = 0x2, which is nonzero, so the title is set.
        long dirty = flags & 0x3L;
        if (dirty != 0 && ViewModel != null)
        {
            viewModelName = ViewModel.name;
        }
        // With a null view model the name stays null and the title is cleared rather than keeping
        // old text.
        if (dirty != 0)
        {
            TextViewBindingAdapter.setText(titleView, viewModelName);
        }
    }
}
