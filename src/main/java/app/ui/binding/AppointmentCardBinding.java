/*
 * Binds an appointment card layout to one AppointmentModel, copying the model's providerName and
 * formattedDateForDetails into two text views. setAppointment and invalidateAll only set bits in
 * dirtyFlags and call requestRebind. executeBindings later reads and clears those bits under the
 * same lock, and pushes text only when one of the low two bits is set. The constructor maps the
 * inflated view tree to an array, hands the typed views to the parent, stores itself on the root
 * view and forces one full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;

public class AppointmentCardBinding extends AppointmentItemBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Maps layout ids to slots in the array that mapBindings builds; slots 0 to 2 hold the root
     * and the two bound text views, so these ids start at 3.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.labelContainer, 3);
        viewsWithIds.put(R.id.closeButton, 4);
        viewsWithIds.put(R.id.providerLabel, 5);
        viewsWithIds.put(R.id.goToAppointmentButton, 6);
    }

    /**
     * Bit 0x1 marks a new appointment and bit 0x2 a full invalidation; the field starts as all
     * ones and the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public AppointmentCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the two bound text views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private AppointmentCardBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (AppCompatImageView)objs[4], (AppCompatTextView)objs[1], (AppCompatButton)objs[6], (ConstraintLayout)objs[3], (AppCompatTextView)objs[5], (AppCompatTextView)objs[2]);
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.mTitle.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)objs[0];
        this.rootLayout.setTag((Object)null);
        this.mSubtitle.setTag((Object)null);
        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppointmentModel appointment = mAppointment;
        // Masking with 3 catches either bit: invalidateAll followed by setAppointment leaves 0x2 |
        // 0x1 = 3, and 3 & 3 = 3, so both texts are rebound once.
        long dirtyFlag2 = (long)(dirtyFlags & 3L);
        String ofDate = null;
        String layoutId = null;
        if (dirtyFlag2 != 0) {
            // A null appointment leaves both strings null, which clears the two text views.
            if (appointment != null) {
                ofDate = appointment.providerName;
                layoutId = appointment.formattedDateForDetails;
            }
        }
        if (dirtyFlag2 != 0) {
            TextViewBindingAdapter.setText(this.mTitle, layoutId);
            TextViewBindingAdapter.setText(this.mSubtitle, ofDate);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the id that setAppointment announces, is accepted; any other id
        // returns false and changes nothing.
        if (4 == variableId) {
            setAppointment((AppointmentModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppointment(AppointmentModel appointment) {
        // The views are not touched here; setting bit 0x1 and calling requestRebind defers the
        // update to executeBindings.
        mAppointment = appointment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 bit is dropped; 0x2 alone still passes
            // the mask of 3, and everything is rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
