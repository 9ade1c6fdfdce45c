/*
 * Points the shared watcher logic at the state input, so each edit there resets that input's error
 * and has the fragment recompute its submit button.
 */
package app.pharmacy.mailorder;

import app.ui.binding.RegistrationFormBinding;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

/**
 * Watches the state field of the new shipping address form.
 */
public final class StateWatcher extends ShippingAddressFieldWatcher {
    public StateWatcher(RegistrationFormBinding binding, ChooseShippingAddressFragment fragment) {
        super(binding, fragment);
    }

    @Override
    protected VirtualCareEditText field() {
        // The base class reads this on every text change.
        return binding.stateInput;
    }
}
