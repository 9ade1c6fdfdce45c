/*
 * Submits the user's allergy choices when continue is tapped, then either logs an analytics event
 * and advances the visit flow or shows an error snackbar. onClick launches a coroutine in the
 * fragment's lifecycle scope. Its body shows a loading dialog, disables a shared service flag and
 * builds a LiveData that runs the update in the view model's coroutine context, using the
 * repository and the current consumer. An observer tied to the view lifecycle undoes the loading
 * state for each result and then branches on success or failure. The dialog and the flag are
 * restored only in that observer.
 */
package app.allergy;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.medicalconditions.SelectableCondition;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment;

public final class AllergiesContinueClickListener implements View.OnClickListener {
  /**
   * The fragment supplies the view model, adapter, binding and navigation controller used below.
   */
  public final AllergiesFragment fragment;

  public AllergiesContinueClickListener(AllergiesFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public final void onClick(View view) {
    // Saves the allergies; on success logs how many are current and moves to the next step
    @DebugMetadata(c = "org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment$configureContinueButton$1$1", f = "AllergiesFragment.kt", l = {}, m = "invokeSuspend")
    final class AllergiesSubmitCoroutine extends SuspendLambda implements Function2<CoroutineScope,Continuation<? super Unit>,Object> {
      // Arity 2 matches the (scope, continuation) shape of Function2.
      public AllergiesSubmitCoroutine(Continuation completion) {
        super(2,completion);
      }

      @Override
      public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>)(Continuation)new AllergiesSubmitCoroutine(completion);
      }

      @Override
      public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation completion = (Continuation)obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        AllergiesSubmitCoroutine allergiesSubmitCoroutine = new AllergiesSubmitCoroutine(completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend contains no suspending call, so invoke runs the whole body in this one call and returns
        // unit.
        allergiesSubmitCoroutine.invokeSuspend(unit);
        return unit;
      }

      @Override
      public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any UI is touched.
        ResultKt.throwOnFailure(obj);
        // The loading dialog and the disabled flag cover the whole request, and the observer
        // reverses both.
        AppExtensionsKt.showLoadingDialog(fragment, false);
        AllergiesFragment.getAppService(fragment).setEnabled(false);
        AllergiesViewModel allergiesViewModel = AllergiesFragment.getStepperViewModel(fragment);
        CoroutineContext scope = allergiesViewModel.scope;
        AllergiesRepository allergiesRepository = allergiesViewModel.allergiesRepository;
        app.consumer.ConsumerMember consumer = allergiesViewModel.valvaTraRepository.getConsumer();
        // The AndroidX liveData builder keeps the block running for 5000 ms after the last
        // observer goes inactive before cancelling it. Its context is the view-model scope plus
        // the main dispatcher, so the block is also cancelled when the view model is cleared.
        CoroutineLiveDataKt.<Result<Unit>>liveData(scope, 5000L, (liveScope, cont) -> UpdateAllergiesCoroutineKt.updateAllergiesCoroutine(liveScope, allergiesRepository, consumer, cont))
                .observe(fragment.getViewLifecycleOwner(), new Observer() {
                  @Override
                  public void onChanged(Object obj) {
                    Result result = (Result)obj;
                    // Dismissing and re-enabling before the branch leaves the screen usable on
                    // both success and failure.
                    AppExtensionsKt.dismissLoadingDialog(fragment);
                    AllergiesFragment.getAppService(fragment).setEnabled(true);
                    Object value = KotlinResults.unbox(result);
                    // unbox gives either the success value or a Result.Failure wrapper, and error
                    // is non-null only for a failure.
                    Throwable error = value instanceof Result.Failure ? ((Result.Failure)value).exception : null;
                    if (error == null) {
                      Unit unit = (Unit)value;
                      AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(fragment);
                      // Counts only items whose isCurrent() is true. For example, five listed
                      // allergies with two marked current log total_allergies = 2.
                      Iterable currentList = fragment.adapter.getCurrentList();
                      Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                      ArrayList currentAllergies = new ArrayList();
                      for (Object element : currentList) {
                        SelectableCondition selectableCondition = (SelectableCondition)element;
                        if (selectableCondition.isCurrent()) {
                          currentAllergies.add(element);
                        }
                      }
                      int size = currentAllergies.size();
                      Bundle bundle = new Bundle();
                      bundle.putInt("total_allergies", size);
                      analyticsManager.logEvent("submit_allergies", bundle);
                      NavController controller = NavHostFragment.findNavController(fragment);
                      NavDestination destination = controller.getCurrentDestination();
                      // Navigates only if the current destination is still the allergies screen,
                      // so a late or repeated result does not navigate from elsewhere or twice.
                      if (destination != null && destination.getId() == R.id.allergiesFragment) {
                        // The next destination is looked up from the visit repository for the
                        // allergies step.
                        controller.navigate(AllergiesFragment.getStepperViewModel(fragment).valvaTraRepository.navigationForStep(VisitStep.MEDICAL_ALLERGIES));
                      }
                    }
                    else {
                      FragmentActivity activity = fragment.requireActivity();
                      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                      ViewDataBinding binding = fragment.binding;
                      // If binding was never assigned, an uninitialized-property exception is
                      // thrown instead of showing the snackbar.
                      if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                      }
                      View root = binding.mRoot;
                      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                      // The failure is passed to the shared snackbar helper, anchored on the
                      // binding root.
                      ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
                    }
                  }
                });

        return Unit.INSTANCE;
      }
    }
    // This instance carries a null completion. invoke() builds a new one with the real completion and
    // runs invokeSuspend() on it.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllergiesSubmitCoroutine(null));
  }
}
