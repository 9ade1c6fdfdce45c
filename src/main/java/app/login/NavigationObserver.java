package app.login;

import g0.o.c0;

import org.melvirio.virtualcare.login.LoginActivity;

public final class NavigationObserver<T> implements c0 {
    public final LoginActivity activity;

    public NavigationObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // g0.o.c0
    public void d(Object value) {
        Object outcome = ((l0.f) value).a_4;
        // On success, continue to performLogin. Any failure leaves the screen through
        // onBackPressed and shows no error.
        if (l0.f.a(outcome) == null) {
            LoginActivity loginActivity = this.activity;
            int i = LoginActivity.DEFAULT_CODE;
            loginActivity.performLogin();
            return;
        }
        this.activity.onBackPressed();
    }
}
