/*
 * Loads the allergy list for the allergies screen and hands it to the adapter, or shows an error
 * snackbar. The body shows a loading dialog, disables a shared service flag and builds a LiveData
 * that fetches in the view model's context with the repository and the current consumer. An
 * observer tied to the fragment's view lifecycle restores the UI state for each result. It then
 * either submits the list or reports the failure.
 */
package app.allergy;

import app.util.KotlinResults;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment;

@DebugMetadata(c = "org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment$loadConditions$1", f = "AllergiesFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadConditionsCoroutine extends SuspendLambda implements Function2<CoroutineScope,Continuation<? super Unit>,Object> {
  // Final and set only by the constructor, so each copy made by create or invoke needs it passed
  // in.
  public final AllergiesFragment fragment;

  public LoadConditionsCoroutine(AllergiesFragment fragment,Continuation completion) {
    // Arity 2 matches the (scope, continuation) shape of Function2.
    super(2, completion);
    this.fragment=fragment;
  }

  // Each call builds a new instance, and only the constructor sets fragment, so create and invoke must pass
  // it on.
  @Override
  public final Continuation<Unit> create(Object obj,Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    return (Continuation<Unit>)(Continuation)new LoadConditionsCoroutine(fragment, completion);
  }

  @Override
  public final Object invoke(CoroutineScope obj,Continuation<? super Unit> obj2) {
    Continuation completion = (Continuation)obj2;
    Intrinsics.checkNotNullParameter(completion, "completion");
    LoadConditionsCoroutine allergiesLoaderCoroutine = new LoadConditionsCoroutine(fragment,completion);
    Unit unit = Unit.INSTANCE;
    // The body has no suspension point, so this call runs it to completion before returning Unit.
    allergiesLoaderCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failed resume value before the loading UI appears.
    ResultKt.throwOnFailure(obj);
    AppExtensionsKt.showLoadingDialog(fragment, false);
    // The observer below re-enables this flag; nothing else here does.
    AllergiesFragment.getAppService(fragment).setEnabled(false);
    AllergiesViewModel allergiesViewModel = AllergiesFragment.getStepperViewModel(fragment);
    CoroutineContext scope = allergiesViewModel.scope;
    AllergiesRepository allergiesRepository = allergiesViewModel.allergiesRepository;
    app.consumer.ConsumerMember consumer = allergiesViewModel.valvaTraRepository.getConsumer();
    // The AndroidX liveData builder keeps the fetch alive for 5000 ms after the last observer goes
    // inactive before cancelling it. Observing with the view lifecycle owner stops delivery once
    // the view is destroyed.
    CoroutineLiveDataKt.<Result<List<AllergyItem>>>liveData(scope, 5000L, (liveScope, cont) -> GetAllergiesCoroutineKt.getAllergiesCoroutine(liveScope, allergiesRepository, consumer, cont)).observe(fragment.getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object obj) {
        Result result = (Result)obj;
        // Dismissing and re-enabling before the branch unlocks the screen on both outcomes.
        AppExtensionsKt.dismissLoadingDialog(fragment);
        AllergiesFragment.getAppService(fragment).setEnabled(true);
        Object value = KotlinResults.unbox(result);
        // error is non-null only when the unboxed value is a Result.Failure.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure)value).exception : null;
        if (error == null) {
          List list = (List)value;
          // submitList hands the new list to the adapter's differ. notifyDataSetChanged then
          // rebinds every row even where the differ sees no change.
          fragment.adapter.submitList(list);
          fragment.adapter.notifyDataSetChanged();
        }
        else {
          FragmentActivity activity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
          ViewDataBinding binding = fragment.binding;
          // If binding was never assigned, an uninitialized-property exception is thrown instead
          // of showing the error.
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          View root = binding.mRoot;
          Intrinsics.checkNotNullExpressionValue(root, "binding.root");
          // The failure goes to the shared snackbar helper, anchored on the binding root.
          ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
        }
      }
    });

    return Unit.INSTANCE;
  }
}
