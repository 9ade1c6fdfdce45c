/*
 * Click listener that opens the sample insurance card bottom sheet for the plan chosen in the
 * binding's genderSpinner. It reads the selected item's text and navigates only when that text is
 * non-empty and the navigation graph is on the manage insurance destination; otherwise the click
 * does nothing.
 */
package app.eligibility;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.ui.binding.VisitFormBinding;


import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

public final class InsuranceCardClickListener implements View.OnClickListener {
    public final VisitFormBinding binding;
    public final ManageInsuranceFragment fragment;

    public InsuranceCardClickListener(VisitFormBinding visitFormBinding, ManageInsuranceFragment manageInsuranceFragment) {
        this.binding = visitFormBinding;
        this.fragment = manageInsuranceFragment;
    }

    @Override
    public final void onClick(View view) {
        // Requires the spinner to have a selected item; its toString text is the plan name passed
        // on.
        String healthPlanName = binding.genderSpinner.getVcSpinner().getSelectedItem().toString();
        if (healthPlanName.length() > 0) {
            NavController controller = NavHostFragment.findNavController(fragment);
            NavDestination destination = controller.getCurrentDestination();
            // Navigate only while the manage insurance screen is the current destination
            if (destination != null && destination.getId() == R.id.manageInsuranceFragment) {
                Bundle bundle = new Bundle();
                // This key must match the one ShowSampleInsuranceCardBottomSheetArgs.fromBundle
                // reads, which rejects the bundle if it is absent.
                bundle.putString("healthPlanName", healthPlanName);
                controller.navigate(R.id.action_insuranceFragment_to_showSampleInsuranceCardBottomSheet, bundle, null);
            }
        }
    }
}
