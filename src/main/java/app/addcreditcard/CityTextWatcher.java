/*
 * Watches the city field and shows the city error while it is empty, clearing it as soon as the
 * field holds any text. Only the error state changes here; this watcher does not refresh the
 * submit button.
 */
package app.addcreditcard;

import android.text.Editable;
import android.text.TextWatcher;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class CityTextWatcher implements TextWatcher {
    public final VirtualCareEditText input;
    public final AddCreditCardFragment fragment;

    public CityTextWatcher(VirtualCareEditText input, AddCreditCardFragment fragment) {
        this.input = input;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptiness is the only check, so whitespace alone counts as a city.
        if (s == null || s.length() == 0) {
            input.setErrorText(fragment.getString(R.string.city_error));
        } else {
            input.resetErrorState();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
