/*
 * Validates the birth date field after each edit. DateFormatUtils.validateBirthday returns a
 * string resource id for the problem, or null when the date is accepted. The watcher shows or
 * clears the field's error to match, then updates the save button.
 */
package app.adddependent.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.DependentFormBinding;
import app.state.DateFormatUtils;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class InputValidationWatcher implements TextWatcher {

    public final DependentFormBinding binding;

    public final CreateProfileFragment fragment;

    public InputValidationWatcher(DependentFormBinding binding, CreateProfileFragment fragment) {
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
    public void afterTextChanged(Editable e) {
        Integer stringInt = DateFormatUtils.validateBirthday(DateFormatUtils.INSTANCE, e, true, false, 4);
        // A non-null result is used as a resource id, so getString turns it into the message shown
        // on the birth date field.
        if(stringInt != null) {
            VirtualCareEditText birthDateInput = this.binding.birthDayInput;
            String errorMessage = this.fragment.getString(stringInt);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(stringInt)");
            birthDateInput.setErrorText(errorMessage);
        } else {
            this.binding.birthDayInput.resetErrorState();
        }

        // Called in both cases, so the save button reflects the latest birth date check.
        this.fragment.updateSaveButtonState();
    }
}
