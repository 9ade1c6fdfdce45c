/*
 * Watches the name field. After each edit it shows the name error when the field is empty and
 * clears the error otherwise, then has the fragment recompute whether the submit button is
 * enabled.
 */
package app.addcreditcard;

import android.text.Editable;
import android.text.TextWatcher;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class NameTextWatcher implements TextWatcher {
    public final VirtualCareEditText input;
    public final AddCreditCardFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is checked, so any character, including a space, clears the error.
        if (s == null || s.length() == 0) {
            input.setErrorText(fragment.getString(R.string.name_error));
        } else {
            input.resetErrorState();
        }
        // Called after either branch, so the button always reflects the latest text.
        fragment.updateSubmitButtonState();
    }

    public NameTextWatcher(VirtualCareEditText input, AddCreditCardFragment fragment) {
        this.input = input;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
