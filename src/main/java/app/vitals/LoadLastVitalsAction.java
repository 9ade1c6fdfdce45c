/*
 * Fetches the consumer's most recent vitals and fills the four vitals inputs with them.
 * invokeSuspend shows a loading dialog and disables the patient session view. It then builds a
 * LiveData whose block runs LatestVitalsEntryTask in the view model's context, and observes it
 * with the fragment's view lifecycle. The observer first undoes the loading state, then either
 * copies each reading into its field or shows an error snackbar. create and invoke let the
 * coroutine machinery start a fresh copy bound to a new continuation.
 */
package app.vitals;

import app.util.KotlinResults;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.binding.ContactFormBinding;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import java.util.Objects;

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

import org.melvirio.virtualcare.coreVisit.vitals.VitalsFragment;

/**
 * Fetches the last vitals recorded for the consumer.
 * If successful any values set are loaded into the inputs, and if unsuccessful a snackbar is shown.
 */
@DebugMetadata(c = "org.melvirio.virtualcare.valvaTra.vitals.VitalsFragment$loadLastVitals$1", f = "VitalsFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadLastVitalsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Screen whose view model, binding and dialogs the action drives; the anonymous observer built
    // in invokeSuspend reads it too.
    public final VitalsFragment fragment;

    // Arity 2 matches the scope and continuation that invoke takes.
    public LoadLastVitalsAction(VitalsFragment vitalsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = vitalsFragment;
    }

    // Builds a new instance bound to the given completion, carrying the same fragment; the
    // receiver argument is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new LoadLastVitalsAction(this.fragment, continuation);
    }

    // Entry point when the lambda is launched: it makes a fresh instance through create and runs
    // its body at once with Unit.
    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((LoadLastVitalsAction) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Has no suspension point, so the body runs to the end in one call and returns Unit; the fetch
    // result arrives later through the observer.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        AppExtensionsKt.showLoadingDialog(this.fragment, false);
        // Disabled for the length of the request; the observer re-enables it on both success and
        // failure.
        VitalsFragment.getPatientSession(this.fragment).setEnabled(false);

        VitalsViewModel vitalsViewModel = VitalsFragment.getVitalsViewModel(this.fragment);
        VitalsRepository vitalsRepository = vitalsViewModel.vitalsRepository;
        app.consumer.ConsumerMember consumer = vitalsViewModel.valvaTraRepository.getConsumer();
        CoroutineContext coroutineContext = vitalsViewModel.context;
        // These checks fail fast with an exception if the repository, consumer or context is null,
        // before the LiveData is built.
        Objects.requireNonNull(vitalsRepository);
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        // The liveData block starts only once the LiveData has an active observer, and is
        // cancelled if it stays inactive past the library default timeout, so nothing is fetched
        // until the observe call at the end.
        LiveData<Result<app.visit.VitalSigns>> latestVitalsEntry = CoroutineLiveDataKt.liveData(coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new LatestVitalsEntryTask(vitalsRepository, consumer).invoke(scope, cont));
        // Observing with the view's lifecycle, not the fragment's, removes the observer when the
        // view is destroyed, so it does not act on a binding from an old view.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Observer<Result<app.visit.VitalSigns>> observer = new Observer<Result<app.visit.VitalSigns>>() {
            public void onChanged(Result<app.visit.VitalSigns> outcome) {
                Result<app.visit.VitalSigns> outcome2 = outcome;
                // Loading state is undone before branching, so both the success and failure paths
                // leave the dialog dismissed and the session enabled.
                AppExtensionsKt.dismissLoadingDialog(LoadLastVitalsAction.this.fragment);
                VitalsFragment.getPatientSession(LoadLastVitalsAction.this.fragment).setEnabled(true);
                Object resultValue = KotlinResults.unbox(outcome2);
                // A Result.Failure holder marks a failed fetch; any other value is the payload
                // itself.
                Throwable exception = resultValue instanceof Result.Failure ? ((Result.Failure) resultValue).exception : null;
                if (exception == null) {
                    app.visit.VitalSigns vitalSigns = (app.visit.VitalSigns) resultValue;
                    // A successful result with no entry leaves every field as it was.
                    if (vitalSigns != null) {
                        ContactFormBinding contactFormBinding = LoadLastVitalsAction.this.fragment.binding;
                        // An unset late-initialised binding throws
                        // UninitializedPropertyAccessException here instead of being used as null.
                        if (contactFormBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText editText = contactFormBinding.secondField;
                        Integer systolic = vitalSigns.getSystolic();
                        // Systolic goes into secondField and diastolic into firstField, the same
                        // mapping used for validation errors when saving. A missing reading sets
                        // null, which empties the field; a systolic of 120 becomes the text "120".
                        editText.setText(systolic != null ? String.valueOf(systolic.intValue()) : null);
                        EditText editText2 = contactFormBinding.firstField;
                        Integer diastolic = vitalSigns.getDiastolic();
                        editText2.setText(diastolic != null ? String.valueOf(diastolic.intValue()) : null);
                        EditText editText3 = contactFormBinding.thirdField;
                        Double d = vitalSigns.getTemperature();
                        // Doubles are printed with String.valueOf, so a temperature of 98.6 shows
                        // as "98.6" and a weight of 150.0 as "150.0".
                        editText3.setText(d != null ? String.valueOf(d.doubleValue()) : null);
                        EditText editText4 = contactFormBinding.fourthField;
                        Double d2 = vitalSigns.getWeight();
                        editText4.setText(d2 != null ? String.valueOf(d2.doubleValue()) : null);
                        return;
                    }
                    return;
                }
                // Every failure, whatever its type, is reported through an error snackbar anchored
                // on the binding's root view.
                FragmentActivity requireActivity = LoadLastVitalsAction.this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewDataBinding viewDataBinding = LoadLastVitalsAction.this.fragment.binding;
                if (viewDataBinding != null) {
                    View root = viewDataBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    ErrorSnackbars.showErrorMessageSnackBar(requireActivity, root, exception, 0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        };
        // Registering the observer is what makes the LiveData active and starts the fetch.
        latestVitalsEntry.observe(viewLifecycleOwner, observer);
        return Unit.INSTANCE;
    }
}
