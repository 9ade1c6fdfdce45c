/*
 * Validates the zip code field of the registration form after each edit. It shows the zip code
 * error when the text is shorter than five characters and clears it otherwise, then refreshes the
 * sign-up button.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public  final class ZipCodeTextWatcher implements TextWatcher {

    public final FormBinding binding;
    public final RegistrationActivity activity;

    public ZipCodeTextWatcher(FormBinding formBinding, RegistrationActivity registrationActivity) {
        this.binding = formBinding;
        this.activity = registrationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The net rule is that null or fewer than 5 characters fails; e.g. "1234" shows the error
        // and "12345" clears it. Longer text and non-digit characters are not rejected here.
        if ((editable == null || editable.length() == 0) || ((editable != null && editable.length() == 0) || editable.length() < 5)) {
            VirtualCareEditText virtualCareEditText = this.binding.zipcodeInput;
            String string = this.activity.getString(R.string.zip_code_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zip_code_error)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.zipcodeInput.resetErrorState();
        }
        // Called for valid and invalid text alike, after the field state is updated.
        RegistrationActivity.updateSignUpButtonState(this.activity);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
