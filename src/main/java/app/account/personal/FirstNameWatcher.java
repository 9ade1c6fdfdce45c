/*
 * Validates the first name length after each edit. It shows first_name_warning on lastNameField
 * when the text is empty or longer than 100 characters, and clears the error otherwise. It then
 * refreshes the fragment's save button state.
 */
package app.account.personal;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.ProfileEditBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.updateaccountinfo.updatepersonalinformation.UpdatePersonalInfoFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class FirstNameWatcher implements TextWatcher {

    public final ProfileEditBinding binding;

    public final UpdatePersonalInfoFragment fragment;

    public FirstNameWatcher(ProfileEditBinding binding, UpdatePersonalInfoFragment fragment) {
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
        // The accepted range is 1 to 100 characters: an empty name and a 101 character name get
        // the warning, while "A" and a 100 character name clear it. isEmpty also guards the null
        // case before length() is read.
        if (isEmpty || !(editable.length() <= 100)) {
            VirtualCareEditText virtualCareEditText = this.binding.lastNameField;
            String string = this.fragment.getString(R.string.first_name_warning);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.first_name_warning)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.lastNameField.resetErrorState();
        }
        UpdatePersonalInfoFragment.updateSaveButtonState(this.fragment);
    }
}
