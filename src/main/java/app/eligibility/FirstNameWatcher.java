/*
 * Text watcher that checks the field's length after each edit, then sets or clears a warning on
 * the binding's phoneEdit view and asks the fragment to recompute its action button state. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package app.eligibility;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.VisitFormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;

public final class FirstNameWatcher implements TextWatcher {
    public final VisitFormBinding binding;
    public final ManageInsuranceFragment fragment;

    public FirstNameWatcher(VisitFormBinding visitFormBinding, ManageInsuranceFragment manageInsuranceFragment) {
        this.binding = visitFormBinding;
        this.fragment = manageInsuranceFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // The first name is required and may hold at most 100 characters
        if (s != null && s.length() != 0 && s.length() <= 100) {
            this.binding.phoneEdit.resetErrorState();
        } else {
            // Null or empty text lands here, as does text past the limit, such as a 101-character
            // entry.
            this.binding.phoneEdit.setErrorText(this.fragment.getString(R.string.first_name_warning));
        }
        // Runs on both branches so the button always reflects the latest result of the check.
        this.fragment.updateActionButtonState();
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
