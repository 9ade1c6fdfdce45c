package app.accountupdate.address;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.EditFormBinding;

/**
 * Clears the current location error as soon as the field is edited; the error is set again by the save
 * button's checks.
 */
public final class CurrentLocationWatcher implements TextWatcher {
    public final EditFormBinding binding;

    public CurrentLocationWatcher(EditFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        binding.currentLocationInput.resetErrorState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
