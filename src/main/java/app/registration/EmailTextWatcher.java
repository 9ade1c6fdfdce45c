/*
 * Validates the registration e-mail field after each edit. It checks the whole text against the
 * platform's e-mail address pattern, shows the invalid-email error on failure and clears it on
 * success. It then refreshes the sign-up button.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.ui.binding.FormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public  final class EmailTextWatcher implements TextWatcher {

    public final FormBinding binding;
    public final RegistrationActivity activity;

    public EmailTextWatcher(FormBinding formBinding, RegistrationActivity registrationActivity) {
        this.binding = formBinding;
        this.activity = registrationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // matches() requires the entire text to fit Patterns.EMAIL_ADDRESS, so leading or trailing
        // spaces or extra text make an otherwise valid address fail.
        if ((editable == null || editable.length() == 0) || !Patterns.EMAIL_ADDRESS.matcher(editable).matches()) {
            VirtualCareEditText virtualCareEditText = this.binding.emailInput;
            String string = this.activity.getString(R.string.invalidLoginEmailError);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.invalidLoginEmailError)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.emailInput.resetErrorState();
        }
        // Runs after the field state is set, on both the valid and the invalid path.
        RegistrationActivity.updateSignUpButtonState(this.activity);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
