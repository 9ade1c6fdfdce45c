/*
 * Click handler for the medications screen's search control. It finds the fragment's NavController
 * and follows the action to the medication search screen, with an empty Bundle and no navigation
 * options.
 */
package app.medications.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;


import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.medications.currentMedications.MedicationsFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

public final class MedicationSearchClickListener implements View.OnClickListener {
    public final MedicationsFragment fragment;

    public MedicationSearchClickListener(MedicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = NavHostFragment.findNavController(this.fragment);
        NavDestination destination = navController.getCurrentDestination();
        // Navigate only while the medications screen is the current destination.
        if (destination != null && destination.getId() == R.id.medicationsFragment) {
            // NavController.navigate throws when the action is unknown from the current
            // destination, so a repeated tap that arrives after the screen has been left has to be
            // filtered out above.
            navController.navigate(R.id.action_medications_to_medicationSearchFragment, new Bundle(), null);
        }
    }
}
