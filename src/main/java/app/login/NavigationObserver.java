/*
 * Observes the outcome of accepting a disclaimer and steers the login screen from it.
 */
package app.login;

import app.util.KotlinResults;
import androidx.lifecycle.Observer;

import kotlin.Result;

import org.melvirio.virtualcare.login.LoginActivity;

public final class NavigationObserver<T> implements Observer {
    public final LoginActivity activity;

    public NavigationObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        Object outcome = KotlinResults.unbox(value);
        // Any value that is not a Result.Failure counts as success and triggers performLogin; a
        // failure calls onBackPressed instead.
        if (!(outcome instanceof Result.Failure)) {
            LoginActivity loginActivity = this.activity;
            int i = LoginActivity.DEFAULT_CODE;
            loginActivity.performLogin();
            return;
        }
        this.activity.onBackPressed();
    }
}
