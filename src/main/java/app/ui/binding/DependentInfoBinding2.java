/*
 * Binds one dependent's details into three text views. setVariable stores a DependentModel and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and both call requestRebind. executeBindings
 * then takes and clears the flags under the object's lock and, if either bit was set, copies the
 * model's dob, fullName and linkedDependents strings into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.dependentInfo.DependentModel;

public class DependentInfoBinding2 extends DependentInfoBaseBinding  {

    /**
     * The row, title, guideline and divider fill slots 4 to 7. Slots 1 to 3 are the three texts
     * and slot 0 is the root, eight slots in all.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.dependentRow, 4);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.sharedWithTitle, 5);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.vertical_guide, 6);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.dependentDivider, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DependentInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private DependentInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[7]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (Guideline) bindings[6]
            );
        this.dependentNameText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tertiaryText.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the library can look
        // it up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which the 0x3 mask in executeBindings() treats as dirty. The first pass
     * therefore writes all three texts, and writes null when no model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (12 == variableId) {
            mDependent = (DependentModel) variable;
            synchronized(this) {
                // OR-ing keeps any 0x2 left by invalidateAll, so a pending full pass is not lost.
                mDirtyFlags |= 0x1L;
            }
            // Tells any listeners on this binding that variable 12 changed.
            notifyPropertyChanged(12);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step. A setVariable that arrives
            // mid-pass sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String DependentDob = null;
        org.melvirio.virtualcare.dependentInfo.DependentModel Dependent = mDependent;
        java.lang.String DependentFullName = null;
        java.lang.String DependentLinkedDependents = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, so the views are cleared.
                if (Dependent != null) {
                    // read Dependent.dob
                    DependentDob = Dependent.dob;
                    // read Dependent.fullName
                    DependentFullName = Dependent.fullName;
                    // read Dependent.linkedDependents
                    DependentLinkedDependents = Dependent.linkedDependents;
                }
        }
        // For example, after setVariable the flags are 0x1 and 0x1 & 0x3 = 1, so all three texts
        // are written. A pass that finds the flags at 0 skips this block.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dependentNameText, DependentDob);
            TextViewBindingAdapter.setText(this.secondaryText, DependentFullName);
            TextViewBindingAdapter.setText(this.tertiaryText, DependentLinkedDependents);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
