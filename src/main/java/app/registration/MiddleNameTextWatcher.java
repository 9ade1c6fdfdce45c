/*
 * Validates the registration middle-name field, where an empty field is judged by the SDK's
 * middle-name handling setting. Non-empty text always clears the error. Empty text shows either a
 * full-name or an initial error depending on that setting, or leaves the field unchanged for any
 * other setting. The sign-up button is refreshed after every edit.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public  final class MiddleNameTextWatcher implements TextWatcher {

    public final FormBinding binding;
    public final RegistrationActivity activity;

    public MiddleNameTextWatcher(FormBinding formBinding, RegistrationActivity registrationActivity) {
        this.binding = formBinding;
        this.activity = registrationActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text is accepted; neither its length nor the full-name or initial setting
        // is checked on this path.
        if (!(editable == null || editable.length() == 0)) {
            this.binding.middleNameInput.resetErrorState();
        } else {
            // Read again on each empty edit through the view model, the registration repository
            // and the SDK bridge; the result is used directly, so it must not be null.
            String middleNameHandling = this.activity.getViewModel().registrationRepository.awsdkRepository.getConsumerMiddleNameHandling();
            // The hash comparisons only narrow the case; equals then confirms the exact string, so
            // a different value with a matching hash is not treated as a match.
            int hashCode = middleNameHandling.hashCode();
            if (hashCode != -1628642524) {
                if (hashCode == 2114432410 && middleNameHandling.equals("FULLNAME")) {
                    VirtualCareEditText virtualCareEditText = this.binding.middleNameInput;
                    String string = this.activity.getString(R.string.middle_name_required_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.middle_name_required_error)");
                    virtualCareEditText.setErrorText(string);
                }
            } else if (middleNameHandling.equals("INITIAL")) {
                VirtualCareEditText virtualCareEditText2 = this.binding.middleNameInput;
                String string2 = this.activity.getString(R.string.middle_initial_required_error);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.middle_initial_required_error)");
                virtualCareEditText2.setErrorText(string2);
            }
        }
        RegistrationActivity.updateSignUpButtonState(this.activity);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
