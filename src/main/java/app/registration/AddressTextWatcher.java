/*
 * Validates the first address line of the registration form after each edit. It shows the address
 * error when the field is empty and clears the error otherwise, then asks the registration screen
 * to refresh its sign-up button.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public  final class AddressTextWatcher implements TextWatcher {

    public final FormBinding binding;
    public final RegistrationActivity activity;

    public AddressTextWatcher(FormBinding formBinding, RegistrationActivity registrationActivity) {
        this.binding = formBinding;
        this.activity = registrationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text passes, even a single space; only a null or empty Editable shows the
        // error.
        if (!(editable == null || editable.length() == 0)) {
            this.binding.addressLine1Input.resetErrorState();
        } else {
            VirtualCareEditText virtualCareEditText = this.binding.addressLine1Input;
            String string = this.activity.getString(R.string.address_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.address_error)");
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
