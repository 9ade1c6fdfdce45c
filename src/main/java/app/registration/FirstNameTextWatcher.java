/*
 * Validates the first-name field of the registration form after each edit. It shows the first-name
 * warning when the text is empty or longer than 100 characters and clears it otherwise, then
 * refreshes the sign-up button.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public  final class FirstNameTextWatcher implements TextWatcher {

    public final FormBinding binding;
    public final RegistrationActivity activity;

    public FirstNameTextWatcher(FormBinding formBinding, RegistrationActivity registrationActivity) {
        this.binding = formBinding;
        this.activity = registrationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The net rule is that 1 to 100 characters pass; e.g. a single letter is accepted but 101
        // characters are not. The characters themselves are not checked.
        if ((editable == null || editable.length() == 0) || ((editable != null && editable.length() == 0) || editable.length() > 100)) {
            VirtualCareEditText virtualCareEditText = this.binding.firstNameInput;
            String string = this.activity.getString(R.string.first_name_warning);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.first_name_warning)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.firstNameInput.resetErrorState();
        }
        // Runs whatever the outcome, after the warning state has been set.
        RegistrationActivity.updateSignUpButtonState(this.activity);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
