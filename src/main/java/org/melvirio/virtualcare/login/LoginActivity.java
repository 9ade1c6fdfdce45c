/*
 * Sets up the sign-in form, fills in a remembered email, and passes the activity itself to the
 * watchers and click listeners. Through it they can re-check the button with updateLoginButton,
 * reach getLoginViewModel and finish with performLogin. Koin supplies SharedPreferences and
 * LoadingState from its root scope, and the view models come through getViewModel. The network
 * notification fragment is placed in its container on every onCreate.
 */
package org.melvirio.virtualcare.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;

import androidx.databinding.DataBindingUtil;

import app.login.EmailTextWatcher;
import app.login.LoadingState;
import app.login.LoginClickListener;
import app.login.LoginHelpClickListener;
import app.login.LoginViewModel;
import app.login.PasswordTextWatcher;
import app.network.notification.NetworkNotificationFragment;
import app.sdk.LoadingDialog;
import app.ui.binding.LoginFormBinding;
import app.valvaTra.AppExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.accountsettings.listeners.LogoutViewModel;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.util.BaseActivity;

/**
 * Sign-in screen (activity_login). The email and password watchers keep the login button enabled
 * only for a valid email and a non-empty password; LoginClickListener authenticates, and
 * performLogin opens the main screen.
 */
public final class LoginActivity extends BaseActivity {
    public static int DEFAULT_CODE;

    public LoginFormBinding binding;
    /**
     * Constructed with the activity while fields are initialized, before onCreate runs.
     */
    public final LoadingDialog connectivityMonitor = new LoadingDialog(this);
    /**
     * Resolved from Koin's root scope on the first getValue, so it is not tied to this activity's
     * lifecycle.
     */
    public final Lazy<LoadingState> loginTracker = LazyKt.lazy(() -> AppExtensionsKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(LoadingState.class), null, null));
    public final Lazy<LogoutViewModel> settings = LazyKt.lazy(() -> (LogoutViewModel) AppExtensionsKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(LogoutViewModel.class), null, null));
    private final Lazy<LoginViewModel> loginViewModel = LazyKt.lazy(() -> (LoginViewModel) AppExtensionsKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginFormBinding loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding = loginBinding;
        loginBinding.setLifecycleOwner(this);
        loginBinding.mSecondaryLayout.toolbarTitle.setText(getString(R.string.login));
        loginBinding.mSecondaryLayout.backArrow.setOnClickListener(view -> onBackPressed());

        // AuthenticationRepository stores these two preferences after a successful sign-in.
        SharedPreferences preferences = AppExtensionsKt.getKoin(this).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // Both reads have defaults, false and an empty email, so on a first launch the field
        // starts blank and the box unchecked.
        if (preferences.getBoolean("rememberMe", false)) {
            loginBinding.emailAddress.setText(preferences.getString("savedEmail", ""));
            loginBinding.rememberMeCheckBox.setChecked(true);
        }

        loginBinding.emailAddress.addTextChangedListener(new EmailTextWatcher(loginBinding, this));
        loginBinding.password.addTextChangedListener(new PasswordTextWatcher(loginBinding, this));
        // mSaveButton holds loginButton and mCancelButton holds loginHelpButton (see LoginBinding).
        loginBinding.mSaveButton.setOnClickListener(new LoginClickListener(this));
        loginBinding.mCancelButton.setOnClickListener(new LoginHelpClickListener(this));
        // Called once after the email is filled in, because the watchers fire only on later edits.
        // A remembered valid email with an empty password still leaves the button disabled.
        updateLoginButton(this);

        // replace removes any fragment already in that container, so a recreated activity still
        // ends up with one notification fragment there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.network_notification_fragment, new NetworkNotificationFragment())
                .commit();
    }

    /**
     * Resolves the LoginViewModel on the first call and returns the same instance afterwards.
     */
    public final LoginViewModel getLoginViewModel() {
        return loginViewModel.getValue();
    }

    /**
     * Enables the login button only for an email address that matches the pattern and a
     * non-empty password.
     */
    public static void updateLoginButton(LoginActivity activity) {
        Editable email = activity.binding.emailAddress.getText();
        Editable password = activity.binding.password.getText();
        boolean validEmail = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        // Any character counts, so a single space enables the button when the email is valid.
        boolean hasPassword = password != null && password.length() > 0;
        activity.binding.mSaveButton.setEnabled(validEmail && hasPassword);
    }

    /**
     * Opens the main screen with the environment extra and the launch URI this screen was started
     * with, then closes the sign-in screen.
     */
    public final void performLogin() {
        Intent intent = new Intent(this, MainActivity.class);
        String key = getString(R.string.select_environment);
        // The extra is copied under the same key, the select_environment string resource.
        // getSerializableExtra returns null when the extra is absent, and that null is passed on.
        intent.putExtra(key, getIntent().getSerializableExtra(key));
        intent.setData(getIntent().getData());
        startActivity(intent);
        // finish removes the sign-in screen, so Back from the main screen does not come back here.
        finish();
    }
}
