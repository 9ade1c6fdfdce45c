package app.vitals;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ContactFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.coreVisit.vitals.VitalsFragment;

/**
 * Listener for [VirtualCareEditText], that clears error text while the user types their diastolic result.
 * If both fields are empty, then any error text set to the systolic field is also cleared.
 * Calls [VitalsFragment.updateContinueButton] after each change.
 */
public final class DiastolicTextWatcher implements TextWatcher {
    public final ContactFormBinding binding;
    public final VitalsFragment fragment;

    public DiastolicTextWatcher(ContactFormBinding binding, VitalsFragment fragment) {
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
        // The diastolic field's own error is reset on every edit, whatever the new text is, so an
        // error from an earlier submit does not stay on a value the user has since changed.
        binding.firstField.resetErrorState();
        // The systolic error is cleared only when both readings are empty; while one side is still
        // filled in, the systolic error stays.
        if ((String.valueOf(s).length() == 0) && (String.valueOf(binding.secondField.getText()).length() == 0)) {
            TextInputLayout textInputLayout = binding.secondLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "systolicLayout");
            CharSequence error = textInputLayout.getError();
            if (!((error == null || error.length() == 0) ? true : false)) {
                binding.secondField.resetErrorState();
            }
        }
        // Called on every edit, including edits that leave both fields empty.
        fragment.updateContinueButton();
    }
}
