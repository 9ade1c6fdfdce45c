/*
 * Validates the last name length after each edit. It shows last_name_warning on addressField for
 * text outside 2 to 100 characters and clears the error otherwise. It then refreshes the
 * fragment's save button state.
 */
package app.account.personal;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.ProfileEditBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.updateaccountinfo.updatepersonalinformation.UpdatePersonalInfoFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class LastNameWatcher implements TextWatcher {

    public final ProfileEditBinding binding;

    public final UpdatePersonalInfoFragment fragment;

    public LastNameWatcher(ProfileEditBinding binding, UpdatePersonalInfoFragment fragment) {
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
        boolean isEmpty = (editable == null) || (editable.length() == 0);
        // Valid lengths are 2 to 100: "A" and a 101 character name show the warning, while "Al"
        // clears it. The isEmpty test keeps length() from being called on a null Editable, which
        // the range check alone would not prevent.
        if (isEmpty || !(editable.length() <= 100 && editable.length() >= 2)) {
            VirtualCareEditText virtualCareEditText = this.binding.addressField;
            String string = this.fragment.getString(R.string.last_name_warning);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.last_name_warning)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.addressField.resetErrorState();
        }
        UpdatePersonalInfoFragment.updateSaveButtonState(this.fragment);
    }
}
