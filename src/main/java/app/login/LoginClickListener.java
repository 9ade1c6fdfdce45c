/*
 * Handles the login button. It reads the email and password from the form, shows a loading dialog
 * and logs out through the settings view model. It then starts authentication with the remember-me
 * choice and passes the resulting LiveData to LoginResultObserver, which ends the loading state.
 * The LoadingState flag is set false here and set back to true by that observer.
 */
package app.login;

import android.view.View;
import android.widget.CheckBox;

import org.melvirio.virtualcare.accountsettings.listeners.LogoutViewModel;
import app.ui.binding.LoginFormBinding;
import app.valvaTra.AppExtensionsKt;
import app.sdk.LoadingDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        LoginFormBinding loginFormBinding = loginActivity.binding;
        // Each read of the lateinit binding is checked. If the binding is still null, Kotlin's
        // uninitialized-property exception is thrown, naming binding.
        if (loginFormBinding != null) {
            Intrinsics.checkNotNullExpressionValue(loginFormBinding.emailAddress, "binding.emailAddress");
            String email = String.valueOf(loginFormBinding.emailAddress.getText());
            LoginFormBinding loginFormBinding2 = this.activity.binding;
            if (loginFormBinding2 != null) {
                Intrinsics.checkNotNullExpressionValue(loginFormBinding2.password, "binding.password");
                String password = String.valueOf(loginFormBinding2.password.getText());
                LoginActivity loginActivity2 = this.activity;
                LoadingDialog.showLoading(loginActivity2.connectivityMonitor, false, 1);
                ((LoadingState) loginActivity2.loginTracker.getValue()).setLoading(false);
                ((LogoutViewModel) loginActivity2.settings.getValue()).logout();
                LoginViewModel loginViewModel = this.activity.getLoginViewModel();
                LoginFormBinding loginFormBinding3 = this.activity.binding;
                if (loginFormBinding3 != null) {
                    CheckBox checkBox = loginFormBinding3.rememberMeCheckBox;
                    Intrinsics.checkNotNullExpressionValue(checkBox, "binding.rememberMeCheckBox");
                    boolean isChecked = checkBox.isChecked();
                    Objects.requireNonNull(loginViewModel);
                    Intrinsics.checkNotNullParameter(email, "email");
                    Intrinsics.checkNotNullParameter(password, "password");
                    // The activity is the lifecycle owner, so the observer receives the result
                    // only while the activity is started, and it is removed when the activity is
                    // destroyed.
                    loginViewModel.authenticationRepository.authenticate(email, password, isChecked, loginViewModel.coroutineContext).observe(loginActivity, new LoginResultObserver(loginActivity));
                    // The keyboard is hidden as soon as authentication has started, before any
                    // result arrives.
                    AppExtensionsKt.hideKeyboard(this.activity);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
