package app.pharmacy.mailorder;

import app.ui.binding.RegistrationFormBinding;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

/**
 * Watches the address line 2 field of the new shipping address form.
 */
public final class AddressLine2Watcher extends ShippingAddressFieldWatcher {
    public AddressLine2Watcher(RegistrationFormBinding binding, ChooseShippingAddressFragment fragment) {
        super(binding, fragment);
    }

    @Override
    protected VirtualCareEditText field() {
        // The base class reads this on every text change.
        return binding.addressLine2Input;
    }
}
