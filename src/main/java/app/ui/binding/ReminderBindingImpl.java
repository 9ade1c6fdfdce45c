/*
 * Binds a nullable Boolean to the reminder check box. setVariable with id 16 and
 * setReminderChecked both store the value and raise bit 0x1, and invalidateAll sets 0x2. Either
 * bit makes executeBindings unbox the value and apply it to the check box. mDirtyFlags is shared
 * by these methods under the binding's lock. The constructor maps four slots and schedules the
 * first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

public class ReminderBindingImpl extends ReminderBinding {

    /**
     * Slots 2 and 3 are found by id; slot 1, the check box, and slot 0, the root, are not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_messages, 2);
        sViewsWithIds.put(R.id.textReminderHeader, 3);
    }
    /* Flag for the internal dirty state */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;

    public ReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 gives slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the tag that let mapBindings find the check box.
        this.reminderCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on its root under R.id.dataBinding so it can be recovered from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x2, so the box is set once even if no value is
        // ever bound.
        invalidateAll();
    }

    /**
     * Copies and clears the dirty bits in one locked step, so a value set during the pass raises
     * 0x1 again for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean reminderChecked = mReminderChecked;
        boolean reminderCheckBoxChecked = false;

        // safeUnbox turns null into false, so an unset or null value leaves the box unchecked.
        // Example: mReminderChecked null with dirtyFlags 0x2 passes the 0x3 test, and setChecked
        // receives false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(reminderChecked)
                reminderCheckBoxChecked = ViewDataBinding.safeUnbox(reminderChecked);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.reminderCheckBox, reminderCheckBoxChecked);
        }
    }

    /**
     * Assigns 0x2 and so drops a pending 0x1; the single 0x3 test treats both bits alike.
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
    /**
     * Only id 16 is accepted, and it is routed through setReminderChecked so both paths raise the
     * same flag. A non-Boolean value throws ClassCastException; null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (16 == variableId) {
                setReminderChecked((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores before raising the flag, so a bind that sees 0x1 also sees the new value.
     */
    @Override
    public void setReminderChecked(java.lang.Boolean ReminderChecked) {
        this.mReminderChecked = ReminderChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of id 16 before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): reminderChecked
        flag 1 (0x2L): null
    flag mapping end*/
}
