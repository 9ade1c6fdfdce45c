/*
 * Watches the login password field. After each edit it shows an empty-password error or clears it,
 * then asks the activity to refresh the login button. Emptiness is the only thing checked, and the
 * before-change and on-change callbacks are empty.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.LoginFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.login.LoginActivity;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class PasswordTextWatcher implements TextWatcher {
    public final LoginFormBinding binding;
    public final LoginActivity activity;

    public PasswordTextWatcher(LoginFormBinding loginFormBinding, LoginActivity loginActivity) {
        this.binding = loginFormBinding;
        this.activity = loginActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // A null Editable or zero length shows the error; any other text, even a single space,
        // clears it.
        if (editable == null || editable.length() == 0) {
            VirtualCareEditText virtualCareEditText = this.binding.password;
            String string = this.activity.getString(R.string.empty_password_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.empty_password_error)");
            virtualCareEditText.setErrorText(string);
        } else {
            this.binding.password.resetErrorState();
        }
        // Called on both branches, so the button tracks every password change.
        LoginActivity.updateLoginButton(this.activity);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
