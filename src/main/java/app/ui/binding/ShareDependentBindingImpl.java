/*
 * Shows a dependent's full name and date of birth in a row layout that also has a radio button.
 * setDependent() stores the model, sets bit 0 and asks for a rebind. executeBindings() copies and
 * clears the flags under the lock and then writes both texts. The radio button is only passed to
 * the base binding, and nothing here reads or sets its checked state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.dependentInfo.DependentModel;

public class ShareDependentBindingImpl extends DependentItemBinding
{

    public static final SparseIntArray viewIndexMap;

    // bit 0: dependent changed, bit 1: full rebind requested
    public long mDirtyFlags;

    static
    {
        viewIndexMap = new SparseIntArray();
        // Only the radio button is found by id, in slot 3; slots 0 to 2 are the root and two text
        // views.
        viewIndexMap.put(R.id.shareDependentRadioButton, 3);
    }

    public ShareDependentBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Four slots: the root, the two texts and the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    // Views are looked up once and handed to the base binding
    private ShareDependentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 0, the root, is also the base binding's containerLayout, so its tag is cleared
        // below together with the tags of the two text views.
        super(bindingComponent, root, 0, (TextView) bindings[2],
              (TextView) bindings[1],
              (ConstraintLayout) bindings[0],
              (RadioButton) bindings[3]);
        this.mDirtyFlags = -1L;
        labelView.setTag(null);
        valueView.setTag(null);
        containerLayout.setTag(null);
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
        // Id 12 is the only variable accepted and is routed through setDependent(); other ids
        // return false.
        if (12 == variableId)
        {
            setDependent((DependentModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDependent(DependentModel Dependent)
    {
        // A null dependent is stored as is, and the next executeBindings() then clears both texts.
        this.dependent = Dependent;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings()
    {
        long flags;
        String dependentFullName = null;
        String dependentDOB = null;
        synchronized (this)
        {
            flags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        DependentModel Dependent = dependent;
        // Either setDependent() (0x1) or invalidateAll() (0x2) makes this nonzero; for example 0x1
        // & 0x3 = 1.
        long dirty = flags & 0x3L;
        if (dirty != 0 && Dependent != null)
        {
            dependentFullName = Dependent.fullName;
            dependentDOB = Dependent.dob;
        }
        if (dirty != 0)
        {
            // The date of birth goes to labelView and the full name to valueView.
            TextViewBindingAdapter.setText(labelView, dependentDOB);
            TextViewBindingAdapter.setText(valueView, dependentFullName);
        }
    }
}
