package app.practices;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.ValraToBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the service key field of the add clinic sheet: typing clears an error left by a failed
 * add, and the add button is enabled only while the key is not blank.
 */
public final class ServiceKeyTextWatcher implements TextWatcher {
    public final ValraToBaseBinding binding;

    public ServiceKeyTextWatcher(ValraToBaseBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.binding.serviceKeyEditText.resetErrorState();
        this.binding.valraToButton.setEnabled(s != null && s.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
