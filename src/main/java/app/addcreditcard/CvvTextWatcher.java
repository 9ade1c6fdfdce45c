/*
 * Watches the CVV field. After each edit it flags an empty field with the CVV error and clears the
 * error otherwise, then has the fragment recompute the submit button.
 */
package app.addcreditcard;

import android.text.Editable;
import android.text.TextWatcher;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class CvvTextWatcher implements TextWatcher {
    public final VirtualCareEditText input;
    public final AddCreditCardFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        // Length is not checked here, so any non-empty input, even a single digit, clears the
        // error.
        if (s == null || s.length() == 0) {
            input.setErrorText(fragment.getString(R.string.cvv_error));
        } else {
            input.resetErrorState();
        }
        // Called in both branches so the button follows every change.
        fragment.updateSubmitButtonState();
    }

    public CvvTextWatcher(VirtualCareEditText input, AddCreditCardFragment fragment) {
        this.input = input;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
