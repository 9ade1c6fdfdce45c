/*
 * Validates the state field of the registration form after each edit. It shows the state error
 * when the field is empty and clears the error otherwise, then asks the registration screen to
 * refresh its sign-up button.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public  final class StateTextWatcher implements TextWatcher {

    public final FormBinding binding;
    public final RegistrationActivity activity;

    public StateTextWatcher(FormBinding formBinding, RegistrationActivity registrationActivity) {
        this.binding = formBinding;
        this.activity = registrationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text passes, whatever its length; only a null or empty Editable shows the
        // error.
        if (!(editable == null || editable.length() == 0)) {
            this.binding.stateInput.resetErrorState();
        } else {
            VirtualCareEditText virtualCareEditText = this.binding.stateInput;
            String string = this.activity.getString(R.string.state_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.state_error)");
            virtualCareEditText.setErrorText(string);
        }
        // Runs on every edit, after the field's error state is set, whether the text passed or
        // not.
        RegistrationActivity.updateSignUpButtonState(this.activity);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
