/*
 * Validates the birthday text after each edit through DateFormatUtils.validateBirthday. It shows
 * the returned error on firstNameField, or clears that field's error when nothing is returned. It
 * then has the fragment recompute its save button state.
 */
package app.account.personal;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.ProfileEditBinding;
import app.state.DateFormatUtils;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.updateaccountinfo.updatepersonalinformation.UpdatePersonalInfoFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class ValidatedFieldWatcher implements TextWatcher {

    public final ProfileEditBinding binding;

    public final UpdatePersonalInfoFragment fragment;

    public ValidatedFieldWatcher(ProfileEditBinding binding, UpdatePersonalInfoFragment fragment) {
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
        // Returns the error string resource, or null when the input is valid
        Integer errorRes = DateFormatUtils.validateBirthday(DateFormatUtils.INSTANCE, editable, false, false, 6);
        if (errorRes != null) {
            VirtualCareEditText virtualCareEditText = this.binding.firstNameField;
            // The value is a string resource id, so it is resolved through the fragment before
            // being shown.
            String string = this.fragment.getString(errorRes.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(stringInt)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.firstNameField.resetErrorState();
        }
        // Runs on both branches, after the error has been set or cleared.
        UpdatePersonalInfoFragment.updateSaveButtonState(this.fragment);
    }
}
