/*
 * Marks the biological sex input, bound here as emailField, with a warning whenever its text is
 * empty, and clears the error once any text is present. After either branch, the fragment
 * recomputes its save button state.
 */
package app.account.personal;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.ProfileEditBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.updateaccountinfo.updatepersonalinformation.UpdatePersonalInfoFragment;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

public final class BiologicalSexWatcher implements TextWatcher {

    public final ProfileEditBinding binding;

    public final UpdatePersonalInfoFragment fragment;

    public BiologicalSexWatcher(ProfileEditBinding binding, UpdatePersonalInfoFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable counts as empty, and the short-circuit keeps length() from being called
        // on it.
        boolean isEmpty = (editable == null) || (editable.length() == 0);
        if (isEmpty) {
            VirtualCareAutoCompleteEditText virtualCareAutoCompleteEditText = this.binding.emailField;
            String string = this.fragment.getString(R.string.biological_sex_warning);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.biological_sex_warning)");
            virtualCareAutoCompleteEditText.setErrorText(string);
        } else {
            this.binding.emailField.resetErrorState();
        }
        // Called on both branches, after the error has been set or cleared.
        UpdatePersonalInfoFragment.updateSaveButtonState(this.fragment);
    }
}
