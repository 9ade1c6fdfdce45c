/*
 * Checks the middle name input, bound as zipField, after each edit. When the text is empty, the
 * consumer's middle name handling setting from the view model's repository picks which required
 * error to show. Non-empty text clears the error. The fragment then recomputes its save button
 * state.
 */
package app.account.personal;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.ProfileEditBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.updateaccountinfo.updatepersonalinformation.UpdatePersonalInfoFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class MiddleNameWatcher implements TextWatcher {

    public final ProfileEditBinding binding;

    public final UpdatePersonalInfoFragment fragment;

    public MiddleNameWatcher(ProfileEditBinding binding, UpdatePersonalInfoFragment fragment) {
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
        if (isEmpty) {
            String type = this.fragment.getViewModel().awsdkRepository.getConsumerMiddleNameHandling();
            String string;

            // "INITIAL" shows the initial-required error and "FULLNAME" the name-required one. Any
            // other value sets nothing and resets nothing, so an error shown earlier stays. A null
            // setting makes the string switch throw NullPointerException.
            switch (type) {
                case "INITIAL":
                    VirtualCareEditText virtualCareEditText = this.binding.zipField;
                    string = this.fragment.getString(R.string.middle_initial_required_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.middle_initial_required_error)");
                    virtualCareEditText.setErrorText(string);
                    break;
                case "FULLNAME":
                    virtualCareEditText = this.binding.zipField;
                    string = this.fragment.getString(R.string.middle_name_required_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.middle_name_required_error)");
                    virtualCareEditText.setErrorText(string);
                    break;
                default:
                    break;
            }
        } else {
            // Any non-empty text clears the error regardless of the handling setting, so a single
            // character is enough even in the FULLNAME case.
            this.binding.zipField.resetErrorState();
        }

        UpdatePersonalInfoFragment.updateSaveButtonState(this.fragment);
    }
}
