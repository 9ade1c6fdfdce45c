/*
 * Click listener that hands every click on its view to the fragment's onNextButtonClicked,
 * whichever view was clicked; its only state is the fragment reference.
 */
package app.eligibility;

import android.view.View;

import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;

public final class NextButtonClickListener implements View.OnClickListener {
    public final ManageInsuranceFragment fragment;

    public NextButtonClickListener(ManageInsuranceFragment manageInsuranceFragment) {
        this.fragment = manageInsuranceFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onNextButtonClicked();
    }
}
