/*
 * Selection listener for the binding's genderSpinner. On each selection it looks up the chosen
 * text through the fragment's view model, shows or hides the photoImage view by whether that plan
 * has a card image, then refreshes the fragment's action button. A cleared selection only
 * refreshes the button.
 */
package app.eligibility;

import android.view.View;
import android.widget.AdapterView;

import app.ui.binding.VisitFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;

public final class PlanSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final VisitFormBinding binding;
    public final ManageInsuranceFragment fragment;

    public PlanSpinnerListener(VisitFormBinding visitFormBinding, ManageInsuranceFragment manageInsuranceFragment) {
        this.binding = visitFormBinding;
        this.fragment = manageInsuranceFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected item's text is the lookup key; a null result is handled below by hiding the
        // view, just like a plan without a card image.
        app.api.model.insurance.HealthPlan healthPlan = this.fragment.getViewModel().findHealthPlan(this.binding.genderSpinner.getVcSpinner().getSelectedItem().toString());
        View subscriberIdInfo = this.binding.photoImage;
        Intrinsics.checkNotNullExpressionValue(subscriberIdInfo, "subscriberIdInfo");
        // The subscriber id hint is shown only for plans that come with a card image
        subscriberIdInfo.setVisibility((healthPlan == null || !healthPlan.hasCardImage()) ? 8 : 0);
        this.fragment.updateActionButtonState();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
        this.fragment.updateActionButtonState();
    }
}
