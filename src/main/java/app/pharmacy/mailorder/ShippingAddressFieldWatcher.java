package app.pharmacy.mailorder;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.RegistrationFormBinding;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

/**
 * Shared behaviour of the new-address field watchers: an edit clears the field's error (a server
 * validation error is stale once the user types) and recomputes the submit button.
 */
public abstract class ShippingAddressFieldWatcher implements TextWatcher {
    public final RegistrationFormBinding binding;
    public final ChooseShippingAddressFragment fragment;

    public ShippingAddressFieldWatcher(RegistrationFormBinding binding, ChooseShippingAddressFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /** The field this watcher is attached to. */
    protected abstract VirtualCareEditText field();

    @Override
    public void afterTextChanged(Editable s) {
        field().resetErrorState();
        ChooseShippingAddressFragment.updateSubmitButton(fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
