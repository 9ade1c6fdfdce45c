/*
 * Validates the email field after each edit. It shows an error text when the text does not match
 * the platform email pattern and clears the error otherwise. In both cases the login fragment then
 * recomputes its button state.
 */
package guest.visit.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.ui.binding.FormFieldsBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.guest.login.GuestLoginFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class EmailTextWatcher implements TextWatcher {

    public final FormFieldsBinding binding;
    public final GuestLoginFragment fragment;

    @Override
    public void afterTextChanged(Editable p0) {
        // String.valueOf turns a null Editable into the four-letter text null, which fails the
        // pattern and shows the error.
        String email = String.valueOf(p0);
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            VirtualCareEditText emailInput = binding.emailInput;
            String string = fragment.getString(R.string.invalidLoginEmailError);
            emailInput.setErrorText(string);
        } else {
            binding.emailInput.resetErrorState();
        }
        // Called on both branches so the button follows every edit, valid or not.
        GuestLoginFragment.updateLoginButtonState(fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    public EmailTextWatcher(FormFieldsBinding fb, GuestLoginFragment fragment) {
        this.binding = fb;
        this.fragment = fragment;
    }
}
