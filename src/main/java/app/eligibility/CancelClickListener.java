/*
 * Click listener that hands every click on its view to the fragment's onCancelClicked, whichever
 * view was clicked; its only state is the fragment reference given at construction.
 */
package app.eligibility;

import android.view.View;

import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;

public final class CancelClickListener implements View.OnClickListener {
    public final ManageInsuranceFragment fragment;

    public CancelClickListener(ManageInsuranceFragment manageInsuranceFragment) {
        this.fragment = manageInsuranceFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCancelClicked();
    }
}
