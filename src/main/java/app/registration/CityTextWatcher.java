/*
 * Validates the city field of the registration form after each edit. It flags the field when the
 * text is shorter than two characters and clears the flag otherwise, then refreshes the sign-up
 * button on the registration screen.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public  final class CityTextWatcher implements TextWatcher {

    public final FormBinding binding;
    public final RegistrationActivity activity;

    public CityTextWatcher(FormBinding formBinding, RegistrationActivity registrationActivity) {
        this.binding = formBinding;
        this.activity = registrationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The net rule is that null or fewer than 2 characters fails; e.g. "A" shows the city
        // error while "LA" clears it. No upper length limit is applied.
        if ((editable == null || editable.length() == 0) || ((editable != null && editable.length() == 0) || editable.length() < 2)) {
            VirtualCareEditText virtualCareEditText = this.binding.cityInput;
            String string = this.activity.getString(R.string.city_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.city_error)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.cityInput.resetErrorState();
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
