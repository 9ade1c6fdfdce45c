/*
 * Text watcher that treats the binding's cityAutoComplete field as required. After each edit, null
 * or empty text sets the relation_required_warning message on it and any other text clears the
 * error, then the fragment's action button state is recomputed. There is no length limit, so a
 * single character already passes.
 */
package app.eligibility;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.VisitFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

public final class RelationWatcher implements TextWatcher {
    public final VisitFormBinding binding;
    public final ManageInsuranceFragment fragment;

    public RelationWatcher(VisitFormBinding visitFormBinding, ManageInsuranceFragment manageInsuranceFragment) {
        this.binding = visitFormBinding;
        this.fragment = manageInsuranceFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        if (s == null || s.length() == 0) {
            VirtualCareAutoCompleteEditText virtualCareAutoCompleteEditText = this.binding.cityAutoComplete;
            String string = this.fragment.getString(R.string.relation_required_warning);
            // Kotlin null assertion on the looked-up message; it throws before any error text is
            // applied if the lookup gives null.
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.relation_required_warning)");
            virtualCareAutoCompleteEditText.setErrorText(string);
        } else {
            this.binding.cityAutoComplete.resetErrorState();
        }
        // Runs after either branch so the button always matches the latest field state.
        this.fragment.updateActionButtonState();
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
