/*
 * Binds one appointment model to a list row, turning its fields into texts and visibility states.
 * The constructor maps twenty-three view slots, passes them to the superclass and calls
 * invalidateAll(), so the first frame comes from a full pass. setAppointment() or setVariable()
 * stores the model and marks bit 0x1. executeBindings() then takes and clears the shared flags
 * under the object lock and rewrites the views. Visibility depends on three inputs: whether a day
 * of month is present, whether the assigned provider reports OFFLINE, and whether the appointment
 * is missing or its check-in status is LATE.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;

public class AppointmentItemBinding3 extends AppointmentDetailBinding3 {
    /**
     * Static id-to-slot table, shared by every instance and read by mapBindings() in the public
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 marks a new appointment and 0x2 a full rebind. Higher bits are set only on the local
     * copy inside executeBindings() and are never stored back here.
     */
    public long virtualcareDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10–22 are views without expressions. Slots 0–9 are the root plus the views executeBindings()
        // writes, and the superclass argument order must match these indexes.
        sViewsWithIds.put(R.id.appointmentDateContainer, 10);
        sViewsWithIds.put(R.id.vertical_guide, 11);
        sViewsWithIds.put(R.id.horizontal_guide, 12);
        sViewsWithIds.put(R.id.vertical_guide_2, 13);
        sViewsWithIds.put(R.id.placeHolder, 14);
        sViewsWithIds.put(R.id.patientLbl, 15);
        sViewsWithIds.put(R.id.headerBottomDivider, 16);
        sViewsWithIds.put(R.id.providerRow, 17);
        sViewsWithIds.put(R.id.vertical_guide_provider, 18);
        sViewsWithIds.put(R.id.provider_ic, 19);
        sViewsWithIds.put(R.id.provider_title, 20);
        sViewsWithIds.put(R.id.provider_arrow, 21);
        sViewsWithIds.put(R.id.providerInfoBorder, 22);
    }

    public AppointmentItemBinding3(@Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // 23 is the length of the slot array, one more than the highest index (22) used in the
        // table. An index at or above 23 would not fit unless this count grows with it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, sViewsWithIds));
    }

    private AppointmentItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or creating a row throws
        // ClassCastException. The 0 means no observable fields are tracked, which is why
        // onFieldChange() always returns false.
        super(component, view, 0,
                (LinearLayoutCompat) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[16]
                , (Guideline) bindings[12]
                , (TextView) bindings[9]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[14]
                , (AppCompatImageView) bindings[21]
                , (AppCompatTextView) bindings[8]
                , (AppCompatImageView) bindings[19]
                , (View) bindings[22]
                , (ConstraintLayout) bindings[17]
                , (AppCompatTextView) bindings[20]
                , (AppCompatButton) bindings[7]
                , (Guideline) bindings[11]
                , (Guideline) bindings[13]
                , (Guideline) bindings[18]
        );
        // Clears the layout tags on each view that executeBindings() writes, once mapBindings()
        // has read them.
        this.timeText.setTag(null);
        this.phoneText.setTag(null);
        this.detailsLayout.setTag(null);
        this.dateText.setTag(null);
        this.providerIcon.setTag(null);
        this.statusText.setTag(null);
        this.reasonText.setTag(null);
        this.locationText.setTag(null);
        this.providerNameText.setTag(null);
        this.cancelButton.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets data-binding lookups for
        // that view return this instance.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 0x2, so the first pass writes every view even if no appointment is ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        // Copies and clears the flags under the lock the setters use. A setAppointment() that
        // arrives during this pass sets bit 0x1 again and schedules another pass, so its change is
        // not lost.
        synchronized (this) {
            localDirtyFlags = virtualcareDirtyFlags;
            virtualcareDirtyFlags = 0L;
        }
        AppointmentModel model = this.appointment;
        // Non-zero when bit 0x1 (new model) or bit 0x2 (full rebind) is set. With neither bit set,
        // nothing is read and no view is touched.
        long modelDirtyFlags = localDirtyFlags & 3L;
        app.visit.Appointment modelAppointment;
        String modelFormattedDate;
        String modelPatientName;
        String modelMonth;
        String modelDay;
        String modelActionText;
        String modelProviderName;
        boolean modelAppointmentMissing;
        int dateImageVisibility;
        int offlineVisibility;
        int dateVisibility;

        if (modelDirtyFlags != 0L) {
            String modelDate;
            // With a null model, a full pass hides timeText, dateText and reasonText, shows
            // providerIcon and cancelButton, and hides providerNameText.
            if (model != null) {
                modelAppointment = model.appointment;
                modelFormattedDate = model.formattedDate;
                modelPatientName = model.patientName;
                modelMonth = model.month;
                // dayOfMonth is read twice: modelDate drives the date visibilities and modelDay is
                // the text shown.
                modelDate = model.dayOfMonth;
                modelDay = model.dayOfMonth;
                modelActionText = model.appointmentStatus;
                modelProviderName = model.providerName;
            } else {
                modelProviderName = null;
                modelActionText = null;
                modelAppointment = null;
                modelFormattedDate = null;
                modelPatientName = null;
                modelMonth = null;
                modelDate = null;
                modelDay = null;
            }

            app.model.provider.Provider assignedProvider;
            if (modelAppointment != null) {
                // read model.appointment.getAssignedProvider()
                assignedProvider = modelAppointment.getAssignedProvider();
            } else {
                assignedProvider = null;
            }

            modelAppointmentMissing = modelAppointment == null;
            // modelHasDate and modelDateMissing are always opposites, so either the two date texts
            // or providerIcon is visible, never both.
            boolean modelHasDate = modelDate != null;
            boolean modelDateMissing = modelDate == null;

            if (modelDirtyFlags != 0L) {
                if (modelAppointmentMissing) {
                    localDirtyFlags |= 8L;
                } else {
                    // Bit 0x4 marks that an appointment object exists. The check-in block further
                    // down reads the status only when this bit is on, and the bit is never written
                    // back to the field.
                    localDirtyFlags |= 4L;
                }
            }
            if ((localDirtyFlags & 3L) != 0) {
                if (modelHasDate) {
                    localDirtyFlags |= 8192L;
                } else {
                    localDirtyFlags |= 4096L;
                }
            }
            if ((localDirtyFlags & 3L) != 0) {
                if (modelDateMissing) {
                    localDirtyFlags |= 512L;
                } else {
                    localDirtyFlags |= 256L;
                }
            }

            String providerVisibility;
            if (assignedProvider != null) {
                // read model.appointment.getAssignedProvider().getVisibility()
                providerVisibility = assignedProvider.getVisibility();
            } else {
                providerVisibility = null;
            }

            // Example: dayOfMonth "12" makes timeText and dateText VISIBLE and providerIcon GONE.
            // A null dayOfMonth flips all three.
            dateVisibility = modelHasDate ? View.VISIBLE : View.GONE;
            dateImageVisibility = modelDateMissing ? View.VISIBLE : View.GONE;

            boolean providerOffline;
            if (providerVisibility != null) {
                // This is an exact, case-sensitive match. A null appointment, provider or
                // visibility leaves providerOffline false, which makes reasonText GONE.
                providerOffline = providerVisibility.equals("OFFLINE");
            } else {
                providerOffline = false;
            }
            if ((localDirtyFlags & 3L) != 0) {
                if (providerOffline) {
                    localDirtyFlags |= 128L;
                } else {
                    localDirtyFlags |= 64L;
                }
            }
            offlineVisibility = providerOffline ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views, because the final write block checks the
            // same 0x1|0x2 mask. That matters because a visibility of 0 equals View.VISIBLE.
            modelProviderName = null;
            modelActionText = null;
            offlineVisibility = 0;
            modelAppointment = null;
            modelFormattedDate = null;
            dateVisibility = 0;
            modelPatientName = null;
            modelMonth = null;
            dateImageVisibility = 0;
            modelDay = null;
            modelAppointmentMissing = false;
        }

        boolean lateOrMissing;
        // With a missing appointment, bit 0x4 was not set, so this block is skipped and
        // lateOrMissing starts false.
        if ((localDirtyFlags & 4L) != 0) {
            String checkInStatus;
            if (modelAppointment != null) {
                // read model.appointment.getCheckInStatus()
                checkInStatus = modelAppointment.getCheckInStatus();
            } else {
                checkInStatus = null;
            }
            if (checkInStatus != null) {
                // Only an exact LATE status counts. Any other status, or a null one, leaves the
                // flag false.
                lateOrMissing = checkInStatus.equals("LATE");
            } else {
                lateOrMissing = false;
            }
        } else {
            lateOrMissing = false;
        }

        int actionButtonVisibility;
        int statusTextVisibility;
        if ((localDirtyFlags & 3L) != 0) {
            // no appointment counts like a late check-in
            if (modelAppointmentMissing) {
                lateOrMissing = true;
            }
            if ((localDirtyFlags & 3L) != 0) {
                if (lateOrMissing) {
                    localDirtyFlags |= 32L;
                    localDirtyFlags |= 2048L;
                } else {
                    localDirtyFlags |= 16L;
                    localDirtyFlags |= 1024L;
                }
            }
            // Example: check-in status LATE shows cancelButton and hides providerNameText. Any
            // other status on an existing appointment does the reverse.
            actionButtonVisibility = lateOrMissing ? View.VISIBLE : View.GONE;
            statusTextVisibility = lateOrMissing ? View.GONE : View.VISIBLE;
        } else {
            statusTextVisibility = 0;
            actionButtonVisibility = 0;
        }

        // All views are written together from the values derived above. This block is gated by the
        // same mask as the reads, so it runs only when bit 0x1 or 0x2 was set.
        if ((localDirtyFlags & 3L) != 0) {
            // Views are filled by field, not by view name: timeText gets the day of month,
            // dateText the month, statusText the formatted date, locationText the patient name,
            // phoneText the provider name, and cancelButton the appointment status.
            TextViewBindingAdapter.setText(this.timeText, modelDay);
            this.timeText.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.dateText, modelMonth);
            this.dateText.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.statusText, modelFormattedDate);
            this.providerIcon.setVisibility(dateImageVisibility);
            this.providerNameText.setVisibility(statusTextVisibility);
            this.reasonText.setVisibility(offlineVisibility);
            TextViewBindingAdapter.setText(this.locationText, modelPatientName);
            TextViewBindingAdapter.setText(this.phoneText, modelProviderName);
            TextViewBindingAdapter.setText(this.cancelButton, modelActionText);
            this.cancelButton.setVisibility(actionButtonVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 rather than OR-ing, which drops a pending 0x1. No change is
        // lost, because 0x2 alone makes executeBindings() reread the current model.
        synchronized (this) {
                this.virtualcareDirtyFlags = 2L;
        }
        // Schedules executeBindings() only after the flag is stored.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit, 0x1 or 0x2, counts as pending. The field starts at -1, but the
            // constructor's invalidateAll() replaces that with 0x2.
            if (virtualcareDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and a value that is not an AppointmentModel fails the
        // cast. Any other id returns false with nothing stored.
        if (3 == variableId) {
            setAppointment((AppointmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set and before requestRebind(), so the next executeBindings() pass reads the new
     * value.
     */
    @Override
    public void setAppointment(@Nullable AppointmentModel Variable) {
        this.appointment = Variable;
        synchronized(this) {
            virtualcareDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding of the change to id 3.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is never a
        // field change to handle.
        return false;
    }
}
