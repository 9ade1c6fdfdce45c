/*
 * Validates the last name field on each edit. afterTextChanged measures the text, clears the error
 * when the length is in range and otherwise shows the last-name warning. It then asks the fragment
 * to refresh the save button.
 */
package app.adddependent.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.DependentFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class LastNameWatcher implements TextWatcher {
    public final DependentFormBinding binding;

    public final CreateProfileFragment fragment;

    public LastNameWatcher(DependentFormBinding binding, CreateProfileFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged( CharSequence s,  int a,  int b,  int c) {
    }

    @Override
    public void onTextChanged( CharSequence s, int a, int b, int c) {
    }

    @Override
    public void afterTextChanged
            (Editable it) {
        // Null text counts as length 0, which fails the range check below.
        int length =  it != null ? it.length() : 0;
        // Accepts 2 to 100 characters inclusive: "Li" passes, while "L" or a 101-character name
        // gets the warning.
        if(2 <= length && 100 >= length) {
            this.binding.lastNameInput.resetErrorState();
        } else {
            VirtualCareEditText lastNameInput = this.binding.lastNameInput;
            String warningString = this.fragment.getString(R.string.last_name_warning);
          Intrinsics.checkNotNullExpressionValue(warningString, "getString(R.string.last_name_warning)");
            lastNameInput.setErrorText(warningString);
        }

        // Runs after either branch, so the button follows each edit.
        this.fragment.updateSaveButtonState();
    }
}
