/*
 * Watches the email field of the login form. After every edit it marks the field valid or invalid,
 * then lets the activity refresh the login button. The two other TextWatcher callbacks do nothing.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.ui.binding.LoginFormBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.login.LoginActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class EmailTextWatcher implements TextWatcher {
    public final LoginFormBinding binding;
    public final LoginActivity activity;

    public EmailTextWatcher(LoginFormBinding loginFormBinding, LoginActivity loginActivity) {
        this.binding = loginFormBinding;
        this.activity = loginActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        LoginActivity loginActivity = this.activity;
        String valueOf = String.valueOf(editable);
        int i = LoginActivity.DEFAULT_CODE;
        Objects.requireNonNull(loginActivity);
        if (!Patterns.EMAIL_ADDRESS.matcher(valueOf).matches()) {
            VirtualCareEditText virtualCareEditText = this.binding.emailAddress;
            String string = this.activity.getString(R.string.invalidLoginEmailError);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.invalidLoginEmailError)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.emailAddress.resetErrorState();
        }
        // Runs on both branches, so the button state follows every change to this field.
        LoginActivity.updateLoginButton(this.activity);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
