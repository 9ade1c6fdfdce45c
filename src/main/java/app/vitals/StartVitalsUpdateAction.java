/*
 * Saves the four vitals texts entered on the screen and reacts to the outcome. invokeSuspend shows
 * the loading state, builds a LiveData whose block runs UpdateVitalsTask in the view model's
 * context, and observes it with the view lifecycle. On success the observer moves the visit to its
 * next step. On a ValidationError it writes a message into each field the error names and
 * refreshes the continue button. On any other failure it shows an error snackbar. create and
 * invoke rebuild the action with the same captured values for each run.
 */
package app.vitals;

import app.util.KotlinResults;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.ContactFormBinding;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.state.ValidationError;
import app.care.listeners.ErrorSnackbars;

import java.util.Map;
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

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.coreVisit.vitals.VitalsFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

@DebugMetadata(c = "org.melvirio.virtualcare.valvaTra.vitals.VitalsFragment$startVitalsUpdate$1$1", f = "VitalsFragment.kt", l = {}, m = "invokeSuspend")
public final class StartVitalsUpdateAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Screen whose view model, binding, navigation and strings the action and its observer use.
    public final VitalsFragment fragment;
    // Raw field texts captured when the save was started: firstValue is diastolic, secondValue
    // systolic, thirdValue temperature and fourthValue weight, as the locals in invokeSuspend name
    // them.
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;

    // The continuation comes fifth and the fragment last, so create must pass its arguments in
    // this same order.
    public StartVitalsUpdateAction(String str, String str2, String str3, String str4, Continuation envelope, VitalsFragment vitalsFragment) {
        super(2, envelope);
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.fourthValue = str4;
        this.fragment = vitalsFragment;
    }

    // Builds a new instance bound to the given completion that carries the same four texts and
    // fragment; the receiver argument is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new StartVitalsUpdateAction(this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, continuation, this.fragment);
    }

    // Entry point when the lambda is launched: it makes a fresh instance through create and runs
    // its body at once with Unit.
    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((StartVitalsUpdateAction) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Has no suspension point, so the body finishes in one call; the save outcome is handled later
    // by the observer.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the loading state is shown.
        ResultKt.throwOnFailure(obj);
        AppExtensionsKt.showLoadingDialog(this.fragment, false);
        // Disabled while the save runs; the observer re-enables it on every outcome.
        VitalsFragment.getPatientSession(this.fragment).setEnabled(false);

        VitalsViewModel vitalsViewModel = VitalsFragment.getVitalsViewModel(this.fragment);
        // UpdateVitalsTask takes systolic before diastolic, the reverse of the captured order, so
        // these named locals keep each value going to the right argument.
        String diastolic = this.firstValue;
        String systolic = this.secondValue;
        String temperature = this.thirdValue;
        String weight = this.fourthValue;
        VitalsRepository vitalsRepository = vitalsViewModel.vitalsRepository;
        app.consumer.ConsumerMember consumer = vitalsViewModel.valvaTraRepository.getConsumer();
        CoroutineContext coroutineContext = vitalsViewModel.context;
        // These checks fail fast with an exception if the repository, consumer or context is null,
        // before the LiveData is built.
        Objects.requireNonNull(vitalsRepository);
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        // The block runs only while the LiveData has an active observer, so the save starts at the
        // observe call at the end, and it is cancelled if the LiveData stays inactive past the
        // library default timeout.
        LiveData<Result<Unit>> liveData = CoroutineLiveDataKt.liveData(coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new UpdateVitalsTask(vitalsRepository, consumer, systolic, diastolic, temperature, weight).invoke(scope, cont));

        // The view lifecycle removes the observer when the view is destroyed, so no result is
        // applied to a binding from an old view.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Observer<Result<Unit>> observer = new Observer<Result<Unit>>() {
            public void onChanged(Result<Unit> it) {
                Result<Unit> it2 = it;
                // Loading state is undone first, so all three outcome branches leave the dialog
                // dismissed and the session enabled.
                AppExtensionsKt.dismissLoadingDialog(StartVitalsUpdateAction.this.fragment);
                VitalsFragment.getPatientSession(StartVitalsUpdateAction.this.fragment).setEnabled(true);
                Object resultValue = KotlinResults.unbox(it2);
                // A Result.Failure holder marks a failed save; any other value is the Unit
                // payload.
                Throwable exception = resultValue instanceof Result.Failure ? ((Result.Failure) resultValue).exception : null;
                if (exception == null) {
                    // The payload carries no data; success alone triggers navigation.
                    Unit unit = (Unit) resultValue;
                    NavController findNavController = NavHostFragment.findNavController(StartVitalsUpdateAction.this.fragment);
                    NavDestination currentDestination = findNavController.getCurrentDestination();
                    // Navigates only while the vitals screen is still the current destination, so
                    // a result that arrives after the user has moved elsewhere starts no
                    // navigation from the wrong place.
                    if (currentDestination != null && currentDestination.getId() == R.id.vitalsFragment) {
                        // The next destination comes from the visit repository's navigation for
                        // the VITALS step, so this screen does not fix where the flow goes next.
                        findNavController.navigate(VitalsFragment.getVitalsViewModel(StartVitalsUpdateAction.this.fragment).valvaTraRepository.navigationForStep(VisitStep.VITALS));
                    }
                } else if (exception instanceof ValidationError) {
                    // Validation failures are shown inline on the fields instead of in a snackbar.
                    VitalsFragment fragment = StartVitalsUpdateAction.this.fragment;
                    ValidationError validationError = (ValidationError) exception;
                    Objects.requireNonNull(fragment);
                    // Each entry maps a field key to an error code. One pass can mark several
                    // fields, and keys other than the four vitals keys match no case and are
                    // skipped.
                    for (Map.Entry<String, String> entry : validationError.errors.entrySet()) {
                        String key = entry.getKey();
                        // Only the message for the null check below, not text that is shown.
                        String str2 = "getString(R.string.genericError)";
                        String str;
                        switch (key) {
                            case "vitals.diastolic":
                                String value = entry.getValue();
                                ContactFormBinding contactFormBinding = fragment.binding;
                                if (contactFormBinding != null) {
                                    VirtualCareEditText virtualCareEditText = contactFormBinding.firstField;
                                    // The case is chosen by hash and then confirmed with equals,
                                    // so an unknown code, or one whose hash matches but whose text
                                    // differs, gets the generic error.
                                    switch (value.hashCode()) {
                                        case -457124373:
                                            if (value.equals("FIELD_OUT_OF_RANGE")) {
                                                // FIELD_OUT_OF_RANGE fills the invalidRangeErrorInt
                                                // format with the diastolic label and the bounds 0
                                                // and 250.
                                                str = fragment.getString(R.string.invalidRangeErrorInt,
                                                        fragment.getString(R.string.diastolic), Integer.valueOf(0), Integer.valueOf(250));
                                                Intrinsics.checkNotNullExpressionValue(str, "getString(\n             …                        )");
                                                break;
                                            }
                                            str = fragment.getString(R.string.genericError);
                                            Intrinsics.checkNotNullExpressionValue(str, str2);
                                            break;
                                        case 720510913:
                                            // FIELD_PART_OF_SET maps to the diastolic-required
                                            // message.
                                            if (value.equals("FIELD_PART_OF_SET")) {
                                                String string = fragment.getString(R.string.diastolicRequiredError);
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.diastolicRequiredError)");
                                                str = string;
                                                break;
                                            }
                                            str = fragment.getString(R.string.genericError);
                                            Intrinsics.checkNotNullExpressionValue(str, str2);
                                            break;
                                        case 1836675652:
                                            // FIELD_INVALID_VALUE maps to the message about
                                            // diastolic against systolic; the systolic case has no
                                            // branch for this code and shows the generic error for
                                            // it.
                                            if (value.equals("FIELD_INVALID_VALUE")) {
                                                String string2 = fragment.getString(R.string.diastolicLessThanSystolicError);
                                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.diastolicLessThanSystolicError)");
                                                str = string2;
                                                break;
                                            }
                                            str = fragment.getString(R.string.genericError);
                                            Intrinsics.checkNotNullExpressionValue(str, str2);
                                            break;
                                        default:
                                            str = fragment.getString(R.string.genericError);
                                            Intrinsics.checkNotNullExpressionValue(str, str2);
                                            break;
                                    }
                                    // Only the error text is set here; DiastolicTextWatcher resets
                                    // this field's error state on the next edit.
                                    virtualCareEditText.setErrorText(str);
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            case "vitals.systolic":
                                String value2 = entry.getValue();
                                ContactFormBinding contactFormBinding2 = fragment.binding;
                                if (contactFormBinding2 != null) {
                                    VirtualCareEditText virtualCareEditText2 = contactFormBinding2.secondField;
                                    int hashCode = value2.hashCode();
                                    // Same mapping as the diastolic case written as if/else:
                                    // out-of-range and required codes get their own messages, and
                                    // every other code gets the generic error.
                                    if (hashCode != -457124373) {
                                        if (hashCode == 720510913 && value2.equals("FIELD_PART_OF_SET")) {
                                            str = fragment.getString(R.string.systolicRequiredError);
                                            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.systolicRequiredError)");
                                        } else {
                                            str = fragment.getString(R.string.genericError);
                                            Intrinsics.checkNotNullExpressionValue(str, str2);
                                        }
                                    } else if (value2.equals("FIELD_OUT_OF_RANGE")) {
                                        // Systolic uses the same 0 to 250 bounds and the same
                                        // integer range format as diastolic.
                                        str = fragment.getString(R.string.invalidRangeErrorInt, fragment.getString(R.string.systolic), Integer.valueOf(0), Integer.valueOf(250));
                                        Intrinsics.checkNotNullExpressionValue(str, "getString(\n             …                        )");
                                    } else {
                                        str = fragment.getString(R.string.genericError);
                                        Intrinsics.checkNotNullExpressionValue(str, str2);
                                    }
                                    virtualCareEditText2.setErrorText(str);
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            // Temperature ignores the error code and always shows the range
                            // message, with 0.0 and 120.0 passed as Double bounds for the
                            // invalidRangeErrorDouble format.
                            case "vitals.temperature":
                                ContactFormBinding contactFormBinding3 = fragment.binding;
                                if (contactFormBinding3 != null) {
                                    contactFormBinding3.thirdField.setErrorText(fragment.getString(R.string.invalidRangeErrorDouble, fragment.getString(R.string.temperature), Double.valueOf(0.0), Double.valueOf(120.0)));
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            // Weight also ignores the code and always shows an integer range from
                            // 0 to 1500.
                            case "vitals.weight":
                                ContactFormBinding contactFormBinding4 = fragment.binding;
                                if (contactFormBinding4 != null) {
                                    contactFormBinding4.fourthField.setErrorText(fragment.getString(R.string.invalidRangeErrorInt, fragment.getString(R.string.weight), Integer.valueOf(0), Integer.valueOf(1500)));
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                        }
                    }
                    // Called once, after all entries are applied, so the continue button reflects
                    // every newly set error.
                    fragment.updateContinueButton();
                } else {
                    // Any failure other than a ValidationError is reported through an error
                    // snackbar on the binding's root view.
                    FragmentActivity requireActivity = StartVitalsUpdateAction.this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ViewDataBinding viewDataBinding = StartVitalsUpdateAction.this.fragment.binding;
                    if (viewDataBinding != null) {
                        View root = viewDataBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        ErrorSnackbars.showErrorMessageSnackBar(requireActivity, root, exception, 0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        };
        // Registering the observer makes the LiveData active, which starts the save.
        liveData.observe(viewLifecycleOwner, observer);
        return Unit.INSTANCE;
    }
}
