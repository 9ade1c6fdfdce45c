/*
 * Concrete binding that shows an AppointmentModel on a card. setAppointment stores the model and
 * schedules a rebind, and executeBindings forwards it to the nested header binding and makes the
 * action button and card visible or gone. Dirty bits in mDirtyFlags, guarded by
 * synchronized(this), carry requests from the setters, invalidateAll and header change callbacks
 * to executeBindings, which snapshots and clears them. The header binding is registered as local
 * field 0 so that its changes mark this binding dirty. Invalidation, pending checks, the lifecycle
 * owner and each bind pass are passed on to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;

import app.visit.Appointment;

public class AppointmentDetailBinding extends AppointmentItemBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table and mapBindings both size for six slots, indices 0 to 5, which must
        // match the bindings array indices that the private constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Records that the view at index 0 includes appointment_detail_header, whose binding is
        // placed at index 3 of the bindings array.
        sIncludes.setIncludes(0
            , new String[] {"appointment_detail_header"}
            , new int[] {3}
            , new int[] {R.layout.appointment_detail_header});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions: the clock icon goes to slot 4 and the early
        // check-in text to slot 5.
        sViewsWithIds.put(R.id.clockIc, 4);
        sViewsWithIds.put(R.id.earlyCheckInText, 5);
    }
    public final ConstraintLayout mboundView0;

    public AppointmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills a six-element array laid out as the
        // static tables describe, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppointmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, for the header binding.
        // Slots 2 and 1 hold the action button and card view, whose tags are cleared below.
        super(bindingComponent, root, 1
            , (AppointmentDetailBinding3) bindings[3]
            , (AppCompatButton) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (CardView) bindings[1]
            , (AppCompatTextView) bindings[5]
        );
        // setContainedBinding hooks the header into field slot 0, so its changes reach
        // onFieldChange with localFieldId 0.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets the data-binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so the first bind pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR resets all bits to 0x4. executeBindings treats
                // that bit like a new appointment, so every view is rebound from the current
                // mAppointment.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own flags, so it is invalidated separately before the rebind
        // request.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too, since this binding's pass drives
        // the header's pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves state untouched. A
        // value that is not an AppointmentModel makes the cast throw.
        if (4 == variableId) {
            setAppointment((AppointmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointment(AppointmentModel appointment) {
        // The field is written before the flag, so a bind pass that sees bit 0x2 reads the new
        // model.
        this.mAppointment = appointment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on property id 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((AppointmentDetailBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(AppointmentDetailBinding3 HeaderBinding, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit lies outside the 0x6 mask, so it leads only to
        // the header's own bind at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter call made during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean appointmentIsAppointmentReadyForCheckIn = false;
        AppointmentModel appointment = mAppointment;
        String appointmentCheckInStatus = null;
        boolean appointmentCheckInStatusEqualsEARLY = false;
        int appointmentCheckInStatusEqualsEARLYViewVISIBLEViewGONE = 0;
        int appointmentIsAppointmentReadyForCheckInViewVISIBLEViewGONE = 0;
        Appointment appointmentAppointment = null;

        // Mask 0x6 covers bit 0x2 from setAppointment and bit 0x4 from invalidateAll. A change
        // carrying only 0x1 skips every view update here.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null appointment leaves both booleans false, so both views end up GONE and the
                // header receives null.
                if (appointment != null) {
                    // read appointment.appointment
                    appointmentAppointment = appointment.appointment;
                    // read appointment.isAppointmentReadyForCheckIn
                    appointmentIsAppointmentReadyForCheckIn = appointment.isAppointmentReadyForCheckIn;
                }
            // Bits 0x20 and 0x40 record which branch the ready flag took. They go into the local
            // copy only and never into mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(appointmentIsAppointmentReadyForCheckIn) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read appointment.isAppointmentReadyForCheckIn ? View.VISIBLE : View.GONE
                appointmentIsAppointmentReadyForCheckInViewVISIBLEViewGONE = ((appointmentIsAppointmentReadyForCheckIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Each step guards against null: no appointment, no inner appointment or no
                // check-in status each leave the early flag false.
                if (appointmentAppointment != null) {
                    // read appointment.appointment.checkInStatus
                    appointmentCheckInStatus = appointmentAppointment.getCheckInStatus();
                }
                // The match is exact and case-sensitive: "EARLY" makes the card VISIBLE, while
                // "early" or "EARLY " leaves it GONE.
                if (appointmentCheckInStatus != null) {
                    // read appointment.appointment.checkInStatus.equals("EARLY")
                    appointmentCheckInStatusEqualsEARLY = appointmentCheckInStatus.equals("EARLY");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(appointmentCheckInStatusEqualsEARLY) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read appointment.appointment.checkInStatus.equals("EARLY") ? View.VISIBLE : View.GONE
                appointmentCheckInStatusEqualsEARLYViewVISIBLEViewGONE = ((appointmentCheckInStatusEqualsEARLY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: ready for check-in true with status "EARLY" gives a VISIBLE action button and a
        // VISIBLE card. Ready false with any other status gives both GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            // The header gets the model before executeBindingsOn below, so it binds the new value
            // in this same pass.
            this.headerBinding.setAppointment(appointment);
            this.actionButton.setVisibility(appointmentIsAppointmentReadyForCheckInViewVISIBLEViewGONE);
            this.cardView.setVisibility(appointmentCheckInStatusEqualsEARLYViewVISIBLEViewGONE);
        }
        // Runs on every pass, even when no bit in 0x6 was set, so header-only changes are still
        // bound.
        executeBindingsOn(headerBinding);
    }

    // 0x1: header binding changed, 0x2: appointment set, 0x4: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
