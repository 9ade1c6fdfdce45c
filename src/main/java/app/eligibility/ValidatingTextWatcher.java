/*
 * Text watcher that runs the shared birthday validation from DateFormatUtils on the text after
 * each edit. It shows the returned message on the binding's nameEdit view, or clears that view's
 * error when validation passes, and recomputes the fragment's action button state after either
 * outcome.
 */
package app.eligibility;

import android.text.Editable;
import android.text.TextWatcher;

import app.state.DateFormatUtils;
import app.ui.binding.VisitFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class ValidatingTextWatcher implements TextWatcher {
    public final VisitFormBinding binding;
    public final ManageInsuranceFragment fragment;

    public ValidatingTextWatcher(VisitFormBinding visitFormBinding, ManageInsuranceFragment manageInsuranceFragment) {
        this.binding = visitFormBinding;
        this.fragment = manageInsuranceFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int count, int after) {}

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // A non-null result is the resource id of the validation message
        Integer errorResId = DateFormatUtils.validateBirthday(DateFormatUtils.INSTANCE, s, false, true, 2);
        if (errorResId != null) {
            VirtualCareEditText virtualCareEditText = binding.nameEdit;
            // The returned id is resolved as a string resource, so validateBirthday must hand back
            // a string resource id, not a message or another resource type.
            String string = fragment.getString(errorResId.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(stringInt)");
            virtualCareEditText.setErrorText(string);
        } else {
            binding.nameEdit.resetErrorState();
        }
        // Placed after both branches so the button reflects the newest validation result.
        fragment.updateActionButtonState();
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
