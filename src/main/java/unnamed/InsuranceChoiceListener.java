/*
 * Handles the insurance step's buttons by a fixed choice index. Indices 0 and 1 apply
 * I_HAVE_INSURANCE, 2 and 3 apply I_DO_NOT_HAVE_INSURANCE, and 4 and 5 apply SKIP_THIS_STEP, each
 * through the static InsuranceStepFragment.applyInsuranceChoice. Index 6 navigates to the manage
 * insurance screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.insurancestep.InsuranceStepFragment;

/**
 * This [View.OnClickListener] applies the chosen insurance option, or launches the manage insurance screen
 */
public final class InsuranceChoiceListener implements View.OnClickListener {

    /**
     * Fixed at construction and used to select the branch; values outside 0 to 6 throw a
     * NullPointerException on click.
     */
    public final int choice;
    /**
     * Held as Object and cast to InsuranceStepFragment on each click, so a wrong type fails with
     * ClassCastException only when clicked.
     */
    public final Object fragment;

    public InsuranceChoiceListener(int choice, Object fragment) {
        this.choice = choice;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (choice) {
            case 0:
                InsuranceStepFragment.applyInsuranceChoice((InsuranceStepFragment) fragment, InsuranceStepFragment.InsuranceChoice.I_HAVE_INSURANCE);
                return;
            case 1:
                InsuranceStepFragment.applyInsuranceChoice((InsuranceStepFragment) fragment, InsuranceStepFragment.InsuranceChoice.I_HAVE_INSURANCE);
                return;
            case 2:
                InsuranceStepFragment.applyInsuranceChoice((InsuranceStepFragment) fragment, InsuranceStepFragment.InsuranceChoice.I_DO_NOT_HAVE_INSURANCE);
                return;
            case 3:
                InsuranceStepFragment.applyInsuranceChoice((InsuranceStepFragment) fragment, InsuranceStepFragment.InsuranceChoice.I_DO_NOT_HAVE_INSURANCE);
                return;
            case 4:
                InsuranceStepFragment.applyInsuranceChoice((InsuranceStepFragment) fragment, InsuranceStepFragment.InsuranceChoice.SKIP_THIS_STEP);
                return;
            case 5:
                InsuranceStepFragment.applyInsuranceChoice((InsuranceStepFragment) fragment, InsuranceStepFragment.InsuranceChoice.SKIP_THIS_STEP);
                return;
            case 6:
                InsuranceStepFragment insuranceStepFragment = (InsuranceStepFragment) fragment;
                NavController navController = FragmentKt.findNavController(insuranceStepFragment);
                NavDestination navDestination = navController.getCurrentDestination();
                // Navigates only while the controller is still on the insurance step. A second tap
                // after navigating, or a null destination, does nothing, rather than throwing for
                // an action the current destination lacks.
                if (navDestination != null && navDestination.getId() == R.id.insuranceStepFragment) {
                    Bundle bundle = new Bundle();
                    // Tells the manage screen it was opened from the visit intake flow and that
                    // its coverage bottom sheet should stay hidden.
                    bundle.putBoolean("isFromVisitIntakeFlow", true);
                    bundle.putBoolean("shouldShowInsuranceCoverageBottomSheet", false);
                    navController.navigate(R.id.action_insuranceStepFragment_to_manageInsuranceFragment, bundle,
                            (NavOptions) null);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

}
