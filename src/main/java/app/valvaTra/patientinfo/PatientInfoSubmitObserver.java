/*
 * Handles the result of building the visit context after patient information is submitted. It
 * first dismisses the loading dialog and re-enables app services, both of which the submit
 * listener turned off. On success it stores the callback number and guest emails on the visit
 * context and moves on to triage; on failure it shows an error snackbar.
 */
package app.valvaTra.patientinfo;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import java.util.List;
import java.util.Set;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.patientInformation.PatientInformationFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;

public final class PatientInfoSubmitObserver<T> implements Observer {
  public final PatientInformationFragment fragment;
  /**
   * phoneNumber and guestEmails are captured at tap time, so later edits on the screen do not
   * change what is stored.
   */
  public final String phoneNumber;
  public final List guestEmails;

  public PatientInfoSubmitObserver(PatientInformationFragment fragment, String phoneNumber, List guestEmails) {
    this.fragment = fragment;
    this.phoneNumber = phoneNumber;
    this.guestEmails = guestEmails;
  }

  @Override
  public void onChanged(Object o) {
    Result result = (Result) o;
    AppExtensionsKt.dismissLoadingDialog(this.fragment);
    this.fragment.getAppServices().setEnabled(true);

    Object value = KotlinResults.unbox(result);
    Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (error == null) {
      PatientsViewModel viewModel = this.fragment.getViewModel();
      String phoneNumber = this.phoneNumber;
      viewModel.valvaTraRepository.getVisitContext().setCallbackNumber(phoneNumber);
      PatientsViewModel guestsViewModel = this.fragment.getViewModel();
      Set guests = CollectionsKt.toSet(this.guestEmails);
      guestsViewModel.valvaTraRepository.getVisitContext().setGuestInvitationEmails(guests);
      NavController navController = NavHostFragment.findNavController(this.fragment);
      NavDestination destination = navController.getCurrentDestination();
      // Navigation happens only if the patient information screen is still current, since navigate
      // with an action id throws when the current destination lacks that action.
      if (destination != null && destination.getId() == R.id.patientInformationFragment) {
        // isFromUpcomingAppointment is the inverse of showAddChildRow, so a screen without the
        // add-child row passes true.
        boolean fromUpcomingAppointment = !this.fragment.showAddChildRow;
        Bundle args = new Bundle();
        args.putBoolean("isFromUpcomingAppointment", fromUpcomingAppointment);
        navController.navigate(R.id.action_patientInformation_to_triageFragment, args, null);
      }
    } else {
      FragmentActivity activity = this.fragment.requireActivity();
      View root = PatientInformationFragment.getBinding(this.fragment).getRoot();
      ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
    }
  }
}
