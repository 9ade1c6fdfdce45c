/*
 * Validates the birthday field of the registration form after each edit. The text goes to the
 * shared birthday validator, whose result decides between showing an error message and clearing
 * the field's error. The sign-up button is refreshed afterwards.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import app.state.DateFormatUtils;
import app.ui.binding.FormBinding;

import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class ValidatingTextWatcher implements TextWatcher {

    public final FormBinding binding;
    public final RegistrationActivity activity;

    public ValidatingTextWatcher(FormBinding formBinding, RegistrationActivity registrationActivity) {
        this.binding = formBinding;
        this.activity = registrationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null result means the date passed; any other result is a string resource id for the
        // message to show.
        Integer isBirthdayValid = DateFormatUtils.validateBirthday(DateFormatUtils.INSTANCE, editable, false, false, 6);
        if (isBirthdayValid != null) {
            VirtualCareEditText virtualCareEditText = this.binding.birthDayInput;
            String string = this.activity.getString(isBirthdayValid.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(stringInt)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.birthDayInput.resetErrorState();
        }
        // Runs after the field state is set, on both the error and the success path.
        RegistrationActivity.updateSignUpButtonState(this.activity);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
