package app.eligibility;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.ui.binding.VisitFormBinding;

import g0.s.n;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;

/**
 * Opens the sample card sheet for the plan selected in genderSpinner.
 */
public final class InsuranceCardClickListener implements View.OnClickListener {
    public final VisitFormBinding binding;
    public final ManageInsuranceFragment fragment;

    public InsuranceCardClickListener(VisitFormBinding visitFormBinding, ManageInsuranceFragment manageInsuranceFragment) {
        this.binding = visitFormBinding;
        this.fragment = manageInsuranceFragment;
    }

    @Override
    public final void onClick(View view) {
        String healthPlanName = binding.genderSpinner.getVcSpinner().getSelectedItem().toString();
        // An empty plan name opens nothing.
        if (healthPlanName.length() > 0) {
            // A repeated tap after leaving this screen is skipped by the destination check.
            NavController controller = g0.h.b.f.r(fragment);
            n destination = controller.c();
            // Navigate only while the manage insurance screen is the current destination
            if (destination != null && destination.c == R.id.manageInsuranceFragment) {
                Bundle bundle = new Bundle();
                // The key must match the one read by
                // ShowSampleInsuranceCardBottomSheetArgs.fromBundle.
                bundle.putString("healthPlanName", healthPlanName);
                controller.e(R.id.action_insuranceFragment_to_showSampleInsuranceCardBottomSheet, bundle, null);
            }
        }
    }
}
