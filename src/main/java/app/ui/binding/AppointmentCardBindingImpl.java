/*
 * Binds one AppointmentModel to six text views of the appointment card. setVariable stores the
 * model and raises dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit makes the next
 * executeBindings copy six string fields of the model into the views. mDirtyFlags is the state
 * these methods share, and it is read and written only while holding the binding's own lock, so
 * hasPendingBindings sees a whole value. The constructor locates the views through mapBindings,
 * hands them to AppointmentCardBinding2 in its parameter order, and requests the first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;

public class AppointmentCardBindingImpl extends AppointmentCardBinding2 {
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 6 are not listed here and are
     * located by mapBindings through the views' tags; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointmentDateContainer, 7);
        sViewsWithIds.put(R.id.calenderIc, 8);
        sViewsWithIds.put(R.id.vertical_guide, 9);
        sViewsWithIds.put(R.id.horizontal_guide, 10);
        sViewsWithIds.put(R.id.vertical_guide_2, 11);
        sViewsWithIds.put(R.id.placeHolder, 12);
        sViewsWithIds.put(R.id.patientLbl, 13);
        sViewsWithIds.put(R.id.checkInButton, 14);
    }

    /* Flag for the internal dirty state */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The count 15 gives slots 0 to 14, which covers the highest index, checkInButton at 14.
     */
    public AppointmentCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * Each cast uses a fixed slot number, so a view of another class in that slot throws
     * ClassCastException here, before any field is set.
     */
    private AppointmentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (ImageView) bindings[8]
                , (AppCompatButton) bindings[14]
                , (Guideline) bindings[10]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[12]
                , (AppCompatTextView) bindings[4]
                , (AppCompatButton) bindings[6]
                , (Guideline) bindings[9]
                , (Guideline) bindings[11]
        );
        // Clears the tags that let mapBindings find these views.
        this.dateLabel.setTag(null);
        this.timeLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.providerName.setTag(null);
        this.locationLabel.setTag(null);
        this.patientLabel.setTag(null);
        this.cancelButton.setTag(null);
        // Stores the binding on its root under R.id.dataBinding so it can be recovered from the
        // view alone.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x2 and schedules a bind, so the card is drawn
        // once even if no appointment is ever set.
        invalidateAll();
    }

    /**
     * Copies and clears the dirty bits in one locked step. A setVariable call that lands during
     * this pass raises its bit again and gets its own pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appointmentMonth = null;
        java.lang.String appointmentFormattedDate = null;
        AppointmentModel appointment = mAppointment;
        java.lang.String appointmentDayOfMonth = null;
        java.lang.String appointmentAppointmentStatus = null;
        java.lang.String appointmentProviderName = null;
        java.lang.String appointmentPatientName = null;

        // Bits 0x1 and 0x2 lead to the same full read. With a null appointment all six locals stay
        // null and the views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (appointment != null) {
                // read appointment.month
                appointmentMonth = appointment.month;
                // read appointment.formattedDate
                appointmentFormattedDate = appointment.formattedDate;
                // read appointment.dayOfMonth
                appointmentDayOfMonth = appointment.dayOfMonth;
                // read appointment.appointmentStatus
                appointmentAppointmentStatus = appointment.appointmentStatus;
                // read appointment.providerName
                appointmentProviderName = appointment.providerName;
                // read appointment.patientName
                appointmentPatientName = appointment.patientName;
            }
        }
        // Example: after only setVariable, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all six
        // setText calls run. With no bit set, none of them run.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateLabel, appointmentDayOfMonth);
            TextViewBindingAdapter.setText(this.timeLabel, appointmentMonth);
            TextViewBindingAdapter.setText(this.providerName, appointmentFormattedDate);
            TextViewBindingAdapter.setText(this.locationLabel, appointmentPatientName);
            TextViewBindingAdapter.setText(this.patientLabel, appointmentProviderName);
            TextViewBindingAdapter.setText(this.cancelButton, appointmentAppointmentStatus);
        }
    }

    /**
     * Assigns instead of ORing, which drops a pending 0x1. That is harmless, because 0x2 alone
     * passes the same 0x3 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each setVariable or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 3 as the appointment; any other id returns false and changes
     * nothing. A value that is not an AppointmentModel throws ClassCastException before any flag
     * is raised.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.mAppointment = (AppointmentModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers hear of id 3 before the rebind is scheduled, while the new model is
            // already in mAppointment.
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With a local field count of 0 there are no observed fields, so a change inside the model
     * never reaches this method.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): appointment
        flag 1 (0x2L): null
    flag mapping end*/
}
