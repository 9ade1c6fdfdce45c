/*
 * Handles the outcome of a phone number registration for the waiting room fragment. Each emission
 * first closes the loading dialog and re-enables the fragment's service control, then unwraps the
 * Kotlin Result. A success swaps the phone input views for a confirmation text. A ValidationError
 * puts the messages for the "phone" field on the input, and any other failure shows an error
 * snackbar over the fragment's root view.
 */
package app.waitingroom;

import app.util.KotlinResults;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ui.binding.ProviderAvailabilityBaseBinding;
import app.state.ValidationError;
import app.care.listeners.ErrorSnackbars;
import app.valvaTra.AppExtensionsKt;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class PhoneRegistrationObserver<T> implements Observer<Result<? extends Unit>> {
    public PhoneRegistrationObserver(WaitingRoomFragment waitingRoomFragment) {
        this.waitingRoomFragment = waitingRoomFragment;
    }

    @Override
    public final void onChanged(Result<? extends Unit> it) {
        // Done before the result is inspected, so the dialog closes on success and failure alike.
        AppExtensionsKt.dismissLoadingDialog(this.waitingRoomFragment);
        WaitingRoomFragment fragment = this.waitingRoomFragment;
        int i = WaitingRoomFragment.defaultIndex;
        // Re-enabled on every outcome, so the user can act again after a failure.
        fragment.getService().setEnabled(true);
        Object result = KotlinResults.unbox(it);
        // A Failure carries the exception; any other unboxed value is the success payload and
        // leaves exception null, which selects the first branch.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception == null) {
            ProviderAvailabilityBaseBinding binding = this.waitingRoomFragment.binding;
            // The binding is required here; if it was never set, the call below throws
            // UninitializedPropertyAccessException, so the throw null after it is not reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CheckBox textMeCheckBox = binding.consentCheckBox;
            Intrinsics.checkNotNullExpressionValue(textMeCheckBox, "binding.textMeCheckBox");
            // 8 is View.GONE, so the checkbox and then the input layout stop taking space; the
            // confirmation text is made visible with 0, View.VISIBLE.
            textMeCheckBox.setVisibility(8);
            ViewGroup phoneNumberLayout = binding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(phoneNumberLayout, "binding.phoneNumberLayout");
            phoneNumberLayout.setVisibility(8);
            TextView phoneNumberRegisteredTextView = binding.locationTextView;
            Intrinsics.checkNotNullExpressionValue(phoneNumberRegisteredTextView, "binding.phoneNumberRegisteredTextView");
            phoneNumberRegisteredTextView.setVisibility(0);
            TextView phoneNumberRegisteredTextView2 = binding.locationTextView;
            Intrinsics.checkNotNullExpressionValue(phoneNumberRegisteredTextView2, "binding.phoneNumberRegisteredTextView");
            WaitingRoomFragment waitingRoomFragment = this.waitingRoomFragment;
            Intrinsics.checkNotNullExpressionValue(binding.searchEditText, "binding.phoneNumberEditText");
            // The confirmation string takes the text still held by the input as its format
            // argument, e.g. an entry of 5551234 becomes "5551234" in the message.
            phoneNumberRegisteredTextView2.setText(waitingRoomFragment.getString(R.string.phoneNumberRegistered, String.valueOf(binding.searchEditText.getText())));
            return;
        } else if (exception instanceof ValidationError) {
            WaitingRoomFragment waitingRoomFragment = this.waitingRoomFragment;
            ValidationError validationError = (ValidationError) exception;
            // Only errors for the "phone" field are shown on the phone number input
            for (Map.Entry<String, String> entry : validationError.errors.entrySet()) {
                String key = entry.getKey();
                // Map keys are unique, so at most one entry passes this check; an errors map
                // without "phone" leaves the input unchanged.
                if (!key.equals("phone")) {
                    continue;
                }
                ProviderAvailabilityBaseBinding binding = waitingRoomFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.searchEditText.setErrorText(entry.getValue());
            }
        } else {
            // Every failure that is not a ValidationError goes to the shared snackbar helper,
            // along with the host activity, the fragment's root view and the exception itself.
            FragmentActivity requireActivity = this.waitingRoomFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            View root = WaitingRoomFragment.getBinding(this.waitingRoomFragment).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(requireActivity, root, exception, 0);
        }
    }

    /**
     * Fragment whose binding and views this observer updates.
     */
    public final WaitingRoomFragment waitingRoomFragment;
}
