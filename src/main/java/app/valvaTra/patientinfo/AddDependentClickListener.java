/*
 * Navigates from the patient information screen to the add-dependent screen when its view is
 * tapped, passing an empty argument bundle. The navigation runs only while the patient information
 * screen is the current destination, so a tap that arrives after the app has already left it does
 * nothing.
 */
package app.valvaTra.patientinfo;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.patientInformation.PatientInformationFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class AddDependentClickListener implements View.OnClickListener {
  public final PatientInformationFragment fragment;

  public AddDependentClickListener(PatientInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    NavController navController = NavHostFragment.findNavController(fragment);
    NavDestination destination = navController.getCurrentDestination();

    // navigate with an action id throws when the current destination has no such action, so this
    // check also absorbs a quick second tap.
    if (destination != null && destination.getId() == R.id.patientInformationFragment) {
      Bundle args = new Bundle();
      navController.navigate(R.id.action_patientInformation_to_addDependentFragment, args, null);
    }
  }
}
