/*
 * Makes the use-home-address and new-shipping-address radio buttons act as one choice. Variant 0
 * unchecks the new-address button and hides its form, and variant 1 unchecks the home-address
 * button and shows the form. Both then ask ChooseShippingAddressFragment to update its submit
 * button.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import app.ui.binding.RegistrationFormBinding;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

/**
 * Define on-click listener to control logic for the Yes/No Radio Buttons For Address
 */
public final class ShippingAddressToggleListener implements View.OnClickListener {
    public final int variant;
    public final Object binding;
    public final Object fragment;

    public ShippingAddressToggleListener(int variant, Object binding, Object fragment) {
        this.variant = variant;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int variant = this.variant;
        if (variant == 0) {
            RadioButton radioButton = ((RegistrationFormBinding) this.binding).newShippingAddress;
            // Each variant clears only the other button; the clicked radio button checks itself,
            // so after a click only that one stays checked.
            radioButton.setChecked(false);
            ViewGroup newShippingAddressLayout = ((RegistrationFormBinding) this.binding).newShippingAddressLayout;
            newShippingAddressLayout.setVisibility(View.GONE);
            // Called after the radio and layout changes, so anything it reads from them is already
            // updated.
            ChooseShippingAddressFragment.updateSubmitButton((ChooseShippingAddressFragment) this.fragment);
        } else if (variant == 1) {
            RadioButton radioButton2 = ((RegistrationFormBinding) this.binding).useHomeAddress;
            radioButton2.setChecked(false);
            ViewGroup newShippingAddressLayout2 = ((RegistrationFormBinding) this.binding).newShippingAddressLayout;
            newShippingAddressLayout2.setVisibility(View.VISIBLE);
            ChooseShippingAddressFragment.updateSubmitButton((ChooseShippingAddressFragment) this.fragment);
        } else {
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
