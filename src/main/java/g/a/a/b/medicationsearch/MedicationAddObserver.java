/*
 * Handles the result of adding a medication from the search screen. It first dismisses the loading
 * dialog and re-enables the progress controller. A success logs an add_medication analytics event
 * with the medication's name and a search_medications usage context, then navigates up. A failure
 * shows an error snackbar on the screen's root view.
 */
package g.a.a.b.medicationsearch;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.medications.ui.MedicationItem;
import app.care.listeners.ErrorSnackbars;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.medications.searchMedications.MedicationSearchFragment;

public final class MedicationAddObserver<T> implements Observer {
  public final MedicationSearchFragment fragment;
  /**
   * The medication is held only so its name can be logged after a successful add.
   */
  public final MedicationItem medication;

  public MedicationAddObserver(MedicationSearchFragment fragment, MedicationItem medication) {
    this.fragment = fragment;
    this.medication = medication;
  }

  @Override public void onChanged(Object o) {
    Result add = (Result) o;
    AppExtensionsKt.dismissLoadingDialog(fragment);
    fragment.getProgressController().setEnabled(true);

    Object value = KotlinResults.unbox(add);
    // A Result.Failure yields its exception; any other value means success, and the Unit value
    // itself is ignored.
    Throwable t = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (t == null) {
      AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(fragment);
      String medicationName = medication.name;
      Bundle bundle = new Bundle();
      bundle.putString("medication_name", medicationName);
      bundle.putString("usage_context", "search_medications");
      analytics.logEvent("add_medication", bundle);
      NavController navController = NavHostFragment.findNavController(fragment);
      NavDestination destination = navController.getCurrentDestination();

      // Only leave the search screen if it is still the one shown.
      if (destination != null && destination.getId() == R.id.medicationSearchFragment) {
        // navigateUp returns from the search screen to the previous destination.
        navController.navigateUp();
      }
    } else {
      FragmentActivity activity = fragment.requireActivity();
      View root = fragment.getBinding().getRoot();
      ErrorSnackbars.showErrorMessageSnackBar(activity, root, t, 0);
    }
  }
}
