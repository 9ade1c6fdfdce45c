/*
 * Text watcher that treats the binding's noteEdit field as required. After each edit, null or
 * empty text shows the subscriberId_required_warning message on it and any other text clears the
 * error, then the fragment recomputes its action button state. Any non-empty text passes, whatever
 * its length or characters.
 */
package app.eligibility;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.VisitFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class SubscriberIdWatcher implements TextWatcher {
    public final VisitFormBinding binding;
    public final ManageInsuranceFragment fragment;

    public SubscriberIdWatcher(VisitFormBinding visitFormBinding, ManageInsuranceFragment manageInsuranceFragment) {
        this.binding = visitFormBinding;
        this.fragment = manageInsuranceFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        if (s == null || s.length() == 0) {
            VirtualCareEditText virtualCareEditText = this.binding.noteEdit;
            String string = this.fragment.getString(R.string.subscriberId_required_warning);
            // Kotlin null assertion: throws if the message lookup returns null, so no null reaches
            // setErrorText.
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.subscriberId_required_warning)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.noteEdit.resetErrorState();
        }
        // Called whichever way the check went so the button tracks the current field.
        this.fragment.updateActionButtonState();
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
