/*
 * Marks the name field invalid when it is empty and clears the error otherwise, after every edit.
 * It then asks the login fragment to refresh its button state.
 */
package guest.visit.login;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FormFieldsBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.guest.login.GuestLoginFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class NameTextWatcher implements TextWatcher {

    public final FormFieldsBinding binding;
    public final GuestLoginFragment fragment;

    @Override
    public void afterTextChanged(Editable p0) {
        boolean isEmpty;

        // Starts true so that a null Editable counts as empty; only a length above zero flips it.
        // A single space therefore counts as filled.
        isEmpty = true;
        if (p0 != null) {
            if (p0.length() != 0) {
                isEmpty = false;
            }
        }

        if (isEmpty) {
            VirtualCareEditText nameInput = binding.nameInput;
            String string = fragment.getString(R.string.name_error);
            nameInput.setErrorText(string);
        } else {
            binding.nameInput.resetErrorState();
        }

        // Runs on both branches, so the button state is recomputed after every edit.
        GuestLoginFragment.updateLoginButtonState(fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    public NameTextWatcher(FormFieldsBinding fbd, GuestLoginFragment fragment) {

        this.binding = fbd;
        this.fragment = fragment;
    }

}
