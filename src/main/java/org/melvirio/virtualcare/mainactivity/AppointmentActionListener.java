/*
 * Turns one tap on the reminder sheet into either navigation or dismissal, using the action code,
 * owner and appointment fixed at construction. The owner is cast to AppointmentReminderBottomSheet
 * on both paths, so it must be that sheet.
 */
package org.melvirio.virtualcare.mainactivity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.io.Serializable;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;
import androidx.navigation.fragment.NavHostFragment;

// Click handler of the reminder sheet: action 0 opens the appointment details, action 1 dismisses the sheet
public final class AppointmentActionListener implements View.OnClickListener {

    public final int action;
    public final Object owner;
    public final Object appointmentModel;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                // Any action code other than 0 or 1 ends in a NullPointerException, because
                // throwing null raises one.
                throw null;
            }
            // dismiss the reminder
            ((AppointmentReminderBottomSheet) owner).dismiss();
            return;
        }

        // show appointment details
        AppointmentModel pickedAppointment = (AppointmentModel) appointmentModel;
        // A sheet opened without a readable appointment argument gets a null model here, so the
        // tap does nothing.
        if (pickedAppointment != null) {
            NavController controller = NavHostFragment.findNavController((AppointmentReminderBottomSheet) owner);
            NavDestination destination = controller.getCurrentDestination();
            // Navigation only happens while the sheet is the current destination, so a second tap
            // after the first navigation does not fire the action from the detail screen.
            if (destination != null && destination.getId() == R.id.appointmentReminderBottomSheet) {
                Bundle bundle = new Bundle();
                // Parcelable is tried first and Serializable second; a model that is neither fails
                // with UnsupportedOperationException before any navigation.
                if (Parcelable.class.isAssignableFrom(AppointmentModel.class)) {
                    bundle.putParcelable("appointmentData", pickedAppointment);
                } else {
                    if (!Serializable.class.isAssignableFrom(AppointmentModel.class)) {
                        throw new UnsupportedOperationException(AppointmentModel.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("appointmentData", (Serializable) (Object) pickedAppointment);
                }
                controller.navigate(R.id.action_appointmentReminderBottomSheet_to_upcomingAppointmentDetailFragment,
                        bundle, null);
            }
        }
    }

    /**
     * The action code selects the branch in onClick: 0 for details, 1 for dismiss.
     */
    public AppointmentActionListener(int action, Object owner, Object appointmentModel) {
        this.action = action;
        this.owner = owner;
        this.appointmentModel = appointmentModel;
    }
}
