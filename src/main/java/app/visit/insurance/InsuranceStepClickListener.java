/*
 * Handles a click on the insurance step only while navigation still sits on that step: it logs
 * which of three radio options is chosen, starts a background insurance removal when skip or
 * no-insurance is checked, then navigates. The logged option is read from the fragment's binding,
 * while removal and navigation read the binding given to the constructor. Have-insurance with item
 * data, skip, or no-insurance lead to the next visit step; any other state opens insurance
 * management.
 */
package app.visit.insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsTracker;
import app.ui.binding.ChoiceRowBinding;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.insurance.viewmodel.DeleteInsuranceContinuation;
import app.insurance.viewmodel.SubscriptionViewModel;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.insurancestep.InsuranceStepFragment;

/**
 * Handles a click on the insurance step: logs the chosen option, drops the insurance when the
 * step is skipped or no insurance is owned, and navigates on.
 */
public final class InsuranceStepClickListener implements View.OnClickListener {
  public final ChoiceRowBinding binding;
  public final InsuranceStepFragment fragment;

  public InsuranceStepClickListener(ChoiceRowBinding binding, InsuranceStepFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Logs the selected option and moves to the next screen
   */
  @Override
  public final void onClick(View view) {
    NavController controller = NavHostFragment.findNavController(this.fragment);
    NavDestination current = controller.getCurrentDestination();
    // Nothing is logged, removed or navigated unless current is non-null and its id equals
    // R.id.insuranceStepFragment.
    if (current != null && current.getId() == R.id.insuranceStepFragment) {
      AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(this.fragment);
      // The fragment's binding is a late-initialized property, so reading it before it is set
      // throws UninitializedPropertyAccessException rather than yielding null.
      ChoiceRowBinding choiceRowBinding = this.fragment.binding;
      if (choiceRowBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      RadioButton iHaveInsuranceRadioButton = choiceRowBinding.secondRadioButton;
      Intrinsics.checkNotNullExpressionValue(iHaveInsuranceRadioButton, "iHaveInsuranceRadioButton");
      String str;
      // Options are tested in the order have-insurance with item data, then no-insurance;
      // have-insurance without item data, skip, or no choice at all are all logged as
      // skip_insurance.
      if (iHaveInsuranceRadioButton.isChecked() && choiceRowBinding.itemData != null) {
        str = "use_my_insurance";
      } else {
        RadioButton iDoNotHaveInsuranceRadioButton = choiceRowBinding.firstRadioButton;
        Intrinsics.checkNotNullExpressionValue(iDoNotHaveInsuranceRadioButton, "iDoNotHaveInsuranceRadioButton");
        str = iDoNotHaveInsuranceRadioButton.isChecked() ? "do_not_have_insurance" : "skip_insurance";
      }
      Intrinsics.checkNotNullParameter(str, "usageContext");
      Bundle bundle = new Bundle();
      bundle.putString("usage_context", str);
      analytics.logEvent("insurance_selection", bundle);

      RadioButton skipThisStepRadioButton = this.binding.thirdRadioButton;
      Intrinsics.checkNotNullExpressionValue(skipThisStepRadioButton, "skipThisStepRadioButton");
      // Removal is wanted when either skip or no-insurance is checked; have-insurance never starts
      // it.
      boolean removeInsurance = skipThisStepRadioButton.isChecked();
      if (!removeInsurance) {
        RadioButton iDoNotHaveInsuranceRadioButton = this.binding.firstRadioButton;
        Intrinsics.checkNotNullExpressionValue(iDoNotHaveInsuranceRadioButton, "iDoNotHaveInsuranceRadioButton");
        removeInsurance = iDoNotHaveInsuranceRadioButton.isChecked();
      }
      if (removeInsurance) {
        SubscriptionViewModel viewModel = this.fragment.getInsuranceViewModel();
        Objects.requireNonNull(viewModel);
        app.api.model.insurance.InsuranceSubscriptionUpdate subscriptionUpdate;
        try {
          // If building the request from the visit's consumer and context throws, it is rebuilt
          // with null consumer and context, so the removal is still launched.
          subscriptionUpdate = viewModel.insuranceRepository.buildSubscriptionUpdateRequest(
              viewModel.visitRepository.getConsumer(),
              viewModel.visitRepository.getVisitContext());
        } catch (Throwable e) {
          subscriptionUpdate = viewModel.insuranceRepository.buildSubscriptionUpdateRequest(null, null);
        }
        DeleteInsuranceContinuation deletion = new DeleteInsuranceContinuation(viewModel, subscriptionUpdate);
        // The deletion runs in the insurance view model's scope, so navigating away right after
        // does not cancel it, and the navigation below does not wait for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, cont) -> deletion.invokeSuspend(cont));
      }

      RadioButton iHaveInsuranceRadioButton2 = this.binding.secondRadioButton;
      Intrinsics.checkNotNullExpressionValue(iHaveInsuranceRadioButton2, "iHaveInsuranceRadioButton");
      boolean goToNextStep = true;
      // Example: have-insurance checked with null item data falls through, skip is unchecked, so
      // goToNextStep takes the no-insurance state, false here, and the manage-insurance screen
      // opens.
      if (!iHaveInsuranceRadioButton2.isChecked() || this.binding.itemData == null) {
        RadioButton skipThisStepRadioButton2 = this.binding.thirdRadioButton;
        Intrinsics.checkNotNullExpressionValue(skipThisStepRadioButton2, "skipThisStepRadioButton");
        if (!skipThisStepRadioButton2.isChecked()) {
          RadioButton iDoNotHaveInsuranceRadioButton2 = this.binding.firstRadioButton;
          Intrinsics.checkNotNullExpressionValue(iDoNotHaveInsuranceRadioButton2, "iDoNotHaveInsuranceRadioButton");
          goToNextStep = iDoNotHaveInsuranceRadioButton2.isChecked();
        }
      }
      int actionId;
      Bundle args;
      if (goToNextStep) {
        // Any exception from resolving or performing the step navigation is caught, and the
        // payment-selection action with empty arguments is used instead.
        try {
          controller.navigate(this.fragment.getInsuranceViewModel().visitRepository.navigationForStep(VisitStep.INSURANCE));
          return;
        } catch (Throwable e) {
          // Falls back to the payment selection screen
          actionId = R.id.action_insuranceStepFragment_to_paymentSelectionFragment;
          args = new Bundle();
        }
      } else {
        actionId = R.id.action_insuranceStepFragment_to_manageInsuranceFragment;
        args = new Bundle();
        args.putBoolean("isFromVisitIntakeFlow", true);
        args.putBoolean("shouldShowInsuranceCoverageBottomSheet", true);
      }
      // Reached by both the fallback and the manage-insurance path; the null leaves navigation
      // options at their defaults.
      controller.navigate(actionId, args, null);
    }
  }
}
