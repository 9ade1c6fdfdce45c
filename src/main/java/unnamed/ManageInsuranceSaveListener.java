/*
 * Handles two clicks on the manage insurance screen. Mode 0 shows a loading dialog and logs
 * insurance_added or insurance_updated with the selected health plan. It then asks the
 * EligibilityViewModel for an eligibility check and hands the LiveData result to the fragment's
 * updateInsuranceResult observer. Primary subscribers send only the plan and subscriber ID; others
 * also send first and last name, a parsed birth date and the relationship text. Mode 1 opens the
 * dropdown of the auto-complete field passed in.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.eligibility.EligibilityViewModel;
import app.state.DateFormatUtils;
import app.ui.binding.VisitFormBinding;

import kotlin.Result;
import kotlin.Unit;

import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

/**
 * This listener saves the insurance information in the text fields, or shows the dropdown of an
 * auto-complete field
 */
public final class ManageInsuranceSaveListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds a ManageInsuranceFragment in mode 0 and a VirtualCareAutoCompleteEditText in mode 1;
     * the mode decides the cast.
     */
    public final Object fragment;

    public ManageInsuranceSaveListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Shown before any input is checked, so any early return below has to dismiss it,
                // as the birth-date branch does.
                AppExtensionsKt.showLoadingDialog((ManageInsuranceFragment) fragment, false);
                ManageInsuranceFragment manageInsuranceFragment = (ManageInsuranceFragment) fragment;
                VisitFormBinding binding = manageInsuranceFragment.binding;
                // The health plan name is the spinner's selected item as text; the same item is
                // read again for the request.
                String insurance = binding.genderSpinner.getVcSpinner().getSelectedItem().toString();
                // An existing currentInsurance means this save edits a plan, so it is logged as
                // insurance_updated; with none it is logged as insurance_added.
                if (manageInsuranceFragment.currentInsurance != null) {
                    AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(manageInsuranceFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("health_plan_name", insurance);
                    analyticsManager.logEvent("insurance_updated", bundle);
                } else {
                    AnalyticsTracker analyticsManager2 = AppExtensionsKt.getAnalyticsManager(manageInsuranceFragment);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("health_plan_name", insurance);
                    analyticsManager2.logEvent("insurance_added", bundle2);
                }
                LiveData<Result<Unit>> insuranceResult;
                if (manageInsuranceFragment.isPrimarySubscriber) {
                    EligibilityViewModel viewModel = manageInsuranceFragment.getViewModel();
                    String healthPlan = binding.genderSpinner.getVcSpinner().getSelectedItem().toString();
                    AppCompatEditText subscriberIdInput = binding.noteEdit;
                    // Primary subscribers pass only the plan and subscriber ID; the four remaining
                    // arguments are null.
                    insuranceResult = viewModel.requestEligibility(healthPlan, String.valueOf(subscriberIdInput.getText()), null, null, null, null);
                } else {
                    DateFormatUtils dateFormatUtils = DateFormatUtils.INSTANCE;
                    AppCompatEditText birthDayInput = binding.nameEdit;
                    // The birth date is converted from the form format to the SDK format before
                    // parsing. If parsing yields null, the dialog is dismissed and nothing is
                    // sent, with no error shown here.
                    app.model.CalendarDate calendarDate = app.model.CalendarDate.parse(dateFormatUtils.normalToSdkDate(String.valueOf(birthDayInput.getText())));
                    if (calendarDate == null) {
                        AppExtensionsKt.dismissLoadingDialog(manageInsuranceFragment);
                        return;
                    }
                    EligibilityViewModel viewModel2 = manageInsuranceFragment.getViewModel();
                    String healthPlan2 = binding.genderSpinner.getVcSpinner().getSelectedItem().toString();
                    AppCompatEditText subscriberIdInput2 = binding.noteEdit;
                    String subscriberId = String.valueOf(subscriberIdInput2.getText());
                    AppCompatEditText firstNameInput = binding.phoneEdit;
                    String firstInput = String.valueOf(firstNameInput.getText());
                    AppCompatEditText lastNameInput = binding.addressEdit;
                    String lastInput = String.valueOf(lastNameInput.getText());
                    AutoCompleteTextView relationInput = binding.cityAutoComplete;
                    // The relationship is whatever text the auto-complete field holds, typed or
                    // picked.
                    insuranceResult = viewModel2.requestEligibility(healthPlan2, subscriberId, firstInput, lastInput, calendarDate, relationInput.getText().toString());
                }
                // Observed with the view lifecycle owner, so results stop arriving once the
                // fragment's view is destroyed.
                insuranceResult.observe(manageInsuranceFragment.getViewLifecycleOwner(), manageInsuranceFragment.updateInsuranceResult);
                return;
            case 1:
                ((VirtualCareAutoCompleteEditText) this.fragment).showDropDown();
                return;
            default:
                throw null;
        }
    }
}
