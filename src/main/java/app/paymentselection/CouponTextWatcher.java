/*
 * Keeps the apply-coupon button in step with the coupon field, enabling it whenever the field
 * holds any text.
 */
package app.paymentselection;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import app.ui.binding.FormScreenBinding;

public final class CouponTextWatcher implements TextWatcher {
    public final FormScreenBinding binding;

    public CouponTextWatcher(FormScreenBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Button button = this.binding.applyCouponButton;
        // The apply button is only usable while a coupon code is entered
        button.setEnabled(!(s == null || s.length() == 0));
        // This runs after every edit, including the one that empties the field. Whitespace-only
        // text still enables the button, and ApplyCouponClickListener then ignores the tap.
        this.binding.couponCode.resetErrorState();
    }
}
