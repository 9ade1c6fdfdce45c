package app.accountupdate.address;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.EditFormBinding;

/**
 * Clears the address line 1 error as soon as the field is edited; the error is set again by the save
 * button's checks.
 */
public final class AddressLine1Watcher implements TextWatcher {
    public final EditFormBinding binding;

    public AddressLine1Watcher(EditFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        binding.addressLine1Input.resetErrorState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
