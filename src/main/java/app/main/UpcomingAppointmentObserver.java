/*
 * Opens the details of an upcoming appointment from a Result carrying an AppointmentModel. A
 * failure shows its exception in a snackbar. A success opens the detail screen only when the
 * appointment starts later than now; otherwise it shows the invalid-appointment message.
 */
package app.main;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import app.visit.VisitTiming;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.visits.AppointmentModel;
import kotlin.Result;

public final class UpcomingAppointmentObserver<T> implements Observer<T> {
    public final MainActivity activity;

    @Override
    public void onChanged(Object t) {
        Object it = KotlinResults.unbox((Result) t);
        View root;
        Throwable th = it instanceof Result.Failure ? ((Result.Failure) it).exception : null;
        if (th == null) {
            // On success the unboxed value is cast to AppointmentModel.
            AppointmentModel appointmentModel = (AppointmentModel) it;
            app.visit.Appointment appointment = appointmentModel.appointment;
            if (appointment != null) {
                VisitTiming schedule = appointment.getSchedule();
                // A missing schedule or start time becomes 0, which is never after the current
                // time, so such an appointment takes the invalid-message path.
                Long scheduledStartTime = schedule != null ? schedule.getScheduledStartTime() : null;
                if (scheduledStartTime == null) {
                    scheduledStartTime = 0L;
                }
                // Only a start strictly later than System.currentTimeMillis opens the details; a
                // start equal to the current time counts as invalid.
                if (scheduledStartTime.longValue() > System.currentTimeMillis()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(activity.getString(R.string.appointment_data_key), appointmentModel);
                    // Dismisses the loading shown through eventHelper, then selects the visits tab
                    // before navigating, so the detail destination opens after the tab switch.
                    activity.eventHelper.dismiss();
                    BottomNavigationView bottomNavView = activity.binding.bottomNav;
                    Intrinsics.checkNotNullExpressionValue(bottomNavView, "binding.bottomNav");
                    bottomNavView.setSelectedItemId(R.id.visitsFragment);
                    NavController navController = activity.navController;
                    if (navController != null) {
                        navController.navigate(R.id.upcomingAppointmentDetailFragment, bundle, null);
                        // Returning here keeps the invalid-appointment snackbar below from also
                        // showing.
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                }
            }
            // Reached for a null appointment or for a start time that is not in the future.
            MainActivity mainActivity2 = activity;
            View root2 = mainActivity2.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
            String string = activity.getString(R.string.invalid_appointment_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.invalid_appointment_message)");
            ErrorSnackbars.showErrorMessageSnackBar(mainActivity2, root2, string, 0);
            return;
        }
        MainActivity mainActivity3 = activity;
        root = mainActivity3.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ErrorSnackbars.showErrorMessageSnackBar(mainActivity3, root, th, 0);
    }

    public UpcomingAppointmentObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
