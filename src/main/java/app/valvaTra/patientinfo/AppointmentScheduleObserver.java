/*
 * Handles the single result of booking an appointment from the patient information screen. It
 * first dismisses the loading dialog that the submit listener showed, then unwraps the Kotlin
 * Result. On success it navigates to the practices screen with appointmentConfirmed set to true. A
 * VirtualCareError carrying the scheduling-failure reason shows a fixed message, and every other
 * failure goes to the generic error snackbar.
 */
package app.valvaTra.patientinfo;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.valvaTra.AppExtensionsKt;
import app.state.VirtualCareError;
import app.care.listeners.ErrorSnackbars;

import java.util.Objects;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.patientInformation.PatientInformationFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * SubmitPatientInfoClickListener observes with this against the fragment's view lifecycle, so
 * results arrive only while the view exists.
 */
public final class AppointmentScheduleObserver<T> implements Observer {
    public final PatientInformationFragment fragment;

    public AppointmentScheduleObserver(PatientInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Result result = (Result) o;
        AppExtensionsKt.dismissLoadingDialog(fragment);
        Object value = KotlinResults.unbox(result);
        // A value that is a Result.Failure carries the exception; anything else counts as success,
        // and the value itself is not used.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            NavController navController = NavHostFragment.findNavController(fragment);
            Bundle args = new Bundle();
            args.putBoolean("appointmentConfirmed", true);
            navController.navigate(R.id.action_patientInformationFragment_to_practicesFragment, args, null);
        } else if (error instanceof VirtualCareError) {
            // The chosen slot was taken in the meantime.
            if (Objects.equals(((VirtualCareError) error).sdkReason, "ENG_SCHEDULING_FAILURE")) {
                View root = PatientInformationFragment.getBinding(fragment).getRoot();
                // This branch passes the fragment and a literal message, while the other two
                // branches pass the activity and the throwable.
                ErrorSnackbars.showErrorMessageSnackBar(fragment, root, "This time is no longer available, please choose another.", 0);
            } else {
                FragmentActivity activity = fragment.requireActivity();
                View root = PatientInformationFragment.getBinding(fragment).getRoot();
                ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
            }
        } else {
            FragmentActivity activity = fragment.requireActivity();
            View root = PatientInformationFragment.getBinding(fragment).getRoot();
            ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
        }
    }
}
