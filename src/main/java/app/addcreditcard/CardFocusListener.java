/*
 * Opens the fragment's date picker whenever the watched view gains focus; losing focus does
 * nothing.
 */
package app.addcreditcard;

import android.view.View;

import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final AddCreditCardFragment fragment;

    public CardFocusListener(AddCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // This runs on every focus gain, so focusing the field again shows the picker again.
            AddCreditCardFragment.showDatePicker(fragment);
        }
    }
}
