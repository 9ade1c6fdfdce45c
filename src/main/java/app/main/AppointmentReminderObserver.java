/*
 * Opens the appointment reminder bottom sheet for each non-null AppointmentModel the activity
 * observes. The model is passed as a Parcelable under the key read from the appointmentModel
 * string resource; null values are ignored.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavController;

import androidx.lifecycle.Observer;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.visits.AppointmentModel;

public final class AppointmentReminderObserver<T> implements Observer<T> {
    public final MainActivity activity;

    @Override
    public void onChanged(Object t) {
        AppointmentModel it = (AppointmentModel) t;
        if (it != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(activity.getString(R.string.appointmentModel), it);
            NavController navController = activity.navController;
            // navController must be set on the activity before a value arrives; otherwise an
            // UninitializedPropertyAccessException is thrown instead of navigating.
            if (navController != null) {
                navController.navigate(R.id.appointmentReminderBottomSheet, bundle, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }

    public AppointmentReminderObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
