/*
 * Submits the chosen conditions when confirm is clicked. The click disables submit and shows a
 * loading dialog, then starts a coroutine-backed LiveData running submitSelectedConditions with
 * the shared repository and the visit's consumer, observed on the fragment's view lifecycle. On a
 * result the dialog closes and submit is re-enabled; success logs an analytics event and moves to
 * the step after medical conditions, failure shows an error snackbar.
 */
package app.medicalconditions;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.medicalConditions.MedicalConditionsFragment;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.navigation.NavDestination;
import androidx.fragment.app.FragmentActivity;

/**
 * Submits the selected conditions and moves on to the next visit step
 */
public final class ConfirmConditionsClickListener implements View.OnClickListener {
  public final MedicalConditionsFragment fragment;

  public ConfirmConditionsClickListener(MedicalConditionsFragment fragment2) {
    this.fragment = fragment2;
  }

  @Override
  public final void onClick(View it) {
    // Disabling submit first stops a second tap from starting another submission; both result
    // paths below turn it back on.
    MedicalConditionsFragment.getSubmitButton(this.fragment).setEnabled(false);
    AppExtensionsKt.showLoadingDialog(this.fragment, false);
    ConditionsViewModel viewModel = this.fragment.getViewModel();
    CoroutineContext context = viewModel.coroutineContext;
    Intrinsics.checkNotNullParameter(context, "context");
    ConditionsRepository conditionsRepository = viewModel.conditionsRepository;
    app.consumer.ConsumerMember consumer = viewModel.valvaTraRepository.getConsumer();
    Objects.requireNonNull(conditionsRepository);
    Intrinsics.checkNotNullParameter(consumer, "consumer");
    Intrinsics.checkNotNullParameter(context, "context");
    // Each click builds a new LiveData; the 5000 ms timeout keeps the block running for five
    // seconds after the observer goes inactive, and the view lifecycle owner detaches the observer
    // when the fragment view is destroyed.
    CoroutineLiveDataKt.<Result<Unit>>liveData(context, 5000L, (scope, cont) -> SubmitSelectedConditionsContinuationKt.submitSelectedConditions(scope, conditionsRepository, consumer, cont)).observe(this.fragment.getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object result) {
        Result outcome = (Result) result;
        AppExtensionsKt.dismissLoadingDialog(ConfirmConditionsClickListener.this.fragment);
        MedicalConditionsFragment.getSubmitButton(ConfirmConditionsClickListener.this.fragment).setEnabled(true);
        Object value = KotlinResults.unbox(outcome);
        Throwable exceptionOrNull = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (exceptionOrNull == null) {
          Unit unit = (Unit) value;
          // Selection is counted from the adapter's current list, so it matches the rows toggled
          // on screen: five rows with two marked current give conditionsCount 2.
          List currentList = ConfirmConditionsClickListener.this.fragment.adapter.getCurrentList();
          Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
          ArrayList selectedConditions = new ArrayList<>();
          for (Object element : currentList) {
            if (((SelectableCondition) element).isCurrent()) {
              selectedConditions.add(element);
            }
          }
          int conditionsCount = selectedConditions.size();
          AnalyticsTracker analyticsTracker = AppExtensionsKt.getAnalyticsManager(ConfirmConditionsClickListener.this.fragment);
          // Search focus at the moment the result arrives decides which usage context is logged.
          boolean hasFocus = MedicalConditionsFragment.getBinding(ConfirmConditionsClickListener.this.fragment).searchView.hasFocus();
          Bundle bundle = new Bundle();
          bundle.putInt("total_medical_conditions", conditionsCount);
          bundle.putString("usage_context", hasFocus ? "search_medical_conditions" : "all_medical_conditions");
          analyticsTracker.logEvent("submit_medical_conditions", bundle);
          NavController navController = NavHostFragment.findNavController(ConfirmConditionsClickListener.this.fragment);
          NavDestination current = navController.getCurrentDestination();
          // Navigates only if current is non-null and its id still equals the conditions screen.
          // Otherwise the submit succeeds without moving on.
          if (current != null && current.getId() == R.id.medicalConditionsFragment) {
            // The next destination is chosen by the visit repository for the MEDICAL_CONDITIONS
            // step, so step order is decided there.
            navController.navigate(ConfirmConditionsClickListener.this.fragment.getViewModel().valvaTraRepository.navigationForStep(VisitStep.MEDICAL_CONDITIONS));
          }
          return;
        }
        FragmentActivity requireActivity = ConfirmConditionsClickListener.this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        View view = MedicalConditionsFragment.getBinding(ConfirmConditionsClickListener.this.fragment).getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        ErrorSnackbars.showErrorMessageSnackBar(requireActivity, view, exceptionOrNull, 0);
      }
    });
  }
}
