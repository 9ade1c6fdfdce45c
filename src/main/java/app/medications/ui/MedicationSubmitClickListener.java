/*
 * Click handler for the medications screen's submit control. It first logs a submit_medications
 * analytics event carrying the adapter's row count, then moves to the next visit step. The event
 * is logged on every click, even when the destination check stops the navigation.
 */
package app.medications.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;


import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.medications.currentMedications.MedicationsFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

public final class MedicationSubmitClickListener implements View.OnClickListener {
    public final MedicationsFragment fragment;

    public MedicationSubmitClickListener(MedicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this.fragment);
        int itemCount = this.fragment.medicationsAdapter.getItemCount();
        Bundle bundle = new Bundle();
        // Example: three rows in the list log total_medications = 3, and an empty list logs 0.
        bundle.putInt("total_medications", itemCount);
        analyticsManager.logEvent("submit_medications", bundle);
        NavController navController = NavHostFragment.findNavController(this.fragment);
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getId() == R.id.medicationsFragment) {
            // The target comes from the fragment's view model, where valvaTraRepository maps
            // VisitStep.MEDICATIONS to the navigation that follows this screen.
            navController.navigate(this.fragment.getViewModel().valvaTraRepository.navigationForStep(VisitStep.MEDICATIONS));
        }
    }
}
