/*
 * Watches the card number field. After each edit it picks a brand icon by testing the text against
 * the fragment's brand patterns and redraws the field's icons, with a camera icon at the end. It
 * then toggles the number error on emptiness and refreshes the submit button.
 */
package app.addcreditcard;

import android.text.Editable;
import android.text.TextWatcher;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class CardNumberTextWatcher implements TextWatcher {
    public final VirtualCareEditText input;
    public final AddCreditCardFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        String number = String.valueOf(s);
        int cardIcon = R.drawable.ic_payment_grey;
        // The patterns are tried in this order and the first match wins; text that matches none
        // keeps the grey generic icon.
        if (fragment.visaPattern.matches(number)) {
            cardIcon = R.drawable.ic_visa;
        } else if (fragment.amexPattern.matches(number)) {
            cardIcon = R.drawable.ic_amex;
        } else if (fragment.discoverPattern.matches(number)) {
            cardIcon = R.drawable.ic_discover;
        } else if (fragment.mastercardPattern.matches(number)) {
            cardIcon = R.drawable.ic_mastercard;
        }
        // The end drawable is the camera icon that CardNumberTouchListener hit-tests, and the
        // intrinsic-bounds setter gives it the width that listener measures.
        fragment.binding.cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                fragment.getResources().getDrawable(cardIcon, null),
                null,
                fragment.getResources().getDrawable(R.drawable.ic_camera, null),
                null);
        // Only an empty field is flagged; the brand match plays no part in the error.
        if (s == null || s.length() == 0) {
            input.setErrorText(fragment.getString(R.string.credit_card_number_error));
        } else {
            input.resetErrorState();
        }
        fragment.updateSubmitButtonState();
    }

    public CardNumberTextWatcher(VirtualCareEditText input, AddCreditCardFragment fragment) {
        this.input = input;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
