/*
 * Handles changes to the disclaimer checkbox on the registration screen. Unchecking it shows an
 * error snackbar with the disclaimer label over the screen's root view and refreshes the sign-up
 * button.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import app.care.listeners.ErrorSnackbars;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;

public final class DisclaimerCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final RegistrationActivity activity;

    public DisclaimerCheckListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checking the box does nothing here, not even a sign-up button refresh.
        if (!isChecked) {
            RegistrationActivity registrationActivity = this.activity;
            ViewDataBinding viewDataBinding = registrationActivity.binding;
            // The activity's binding must be set before the box changes; while it is null, an
            // UninitializedPropertyAccessException naming "binding" is thrown.
            if (viewDataBinding != null) {
                View view = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                String string = this.activity.getString(R.string.disclaimer_label);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.disclaimer_label)");
                ErrorSnackbars.showErrorMessageSnackBar(registrationActivity, view, string, 0);
                RegistrationActivity.updateSignUpButtonState(this.activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
