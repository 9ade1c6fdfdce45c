package app.vitals;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ContactFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.coreVisit.vitals.VitalsFragment;

/**
 * Listener for [VirtualCareEditText], that clears error text while the user types their systolic result.
 * If both fields are empty, then any error text set to the diastolic field is also cleared.
 * Calls [VitalsFragment.updateContinueButton] after each change.
 */
public final class SystolicTextWatcher implements TextWatcher {
    public final ContactFormBinding binding;
    public final VitalsFragment fragment;

    public SystolicTextWatcher(ContactFormBinding binding, VitalsFragment fragment) {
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
        // The systolic field's own error is reset on every edit, whatever the new text is, so an
        // error from an earlier submit does not stay on a value the user has since changed.
        binding.secondField.resetErrorState();
        // The diastolic error is cleared only when both readings are empty; while one side is
        // still filled in, the diastolic error stays.
        if ((String.valueOf(s).length() == 0) && (String.valueOf(binding.firstField.getText()).length() == 0)) {
            TextInputLayout textInputLayout = binding.firstLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "diastolicLayout");
            CharSequence error = textInputLayout.getError();
            if (!((error == null || error.length() == 0) ? true : false)) {
                binding.firstField.resetErrorState();
            }
        }
        // Called on every edit, including edits that leave both fields empty.
        fragment.updateContinueButton();
    }
}
