package app.core.common.coreVisit.vitals;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.ContactFormBinding;

import org.melvirio.virtualcare.coreVisit.vitals.VitalsFragment;

/**
 * Listener for the temperature field: clears its error text while the user types, then calls
 * [VitalsFragment.updateContinueButton] after each change.
 */
public final class TemperatureTextWatcher implements TextWatcher {
    public final ContactFormBinding binding;
    public final VitalsFragment fragment;

    public TemperatureTextWatcher(ContactFormBinding binding, VitalsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An error from an earlier submit does not stay on a value the user has since changed.
        binding.thirdField.resetErrorState();
        fragment.updateContinueButton();
    }
}
