/*
 * Watches the zip code field. After each edit it shows the zip code error when the field is empty
 * and clears the error otherwise, then has the fragment recompute the submit button state.
 */
package app.addcreditcard;

import android.text.Editable;
import android.text.TextWatcher;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class ZipCodeTextWatcher implements TextWatcher {
    public final VirtualCareEditText input;
    public final AddCreditCardFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is tested, so a partial or non-numeric code clears the error.
        if (s == null || s.length() == 0) {
            input.setErrorText(fragment.getString(R.string.zip_code_error));
        } else {
            input.resetErrorState();
        }
        // Runs after the error update in both branches, so the button follows each edit.
        fragment.updateSubmitButtonState();
    }

    public ZipCodeTextWatcher(VirtualCareEditText input, AddCreditCardFragment fragment) {
        this.input = input;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
