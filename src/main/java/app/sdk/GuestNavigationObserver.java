package app.sdk;

import android.content.Intent;
import android.view.View;

import g0.o.c0;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.guest.GuestActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;

import app.care.listeners.ErrorSnackbars;

public final class GuestNavigationObserver<T> implements c0 {
    public final WelcomeActivity activity;

    public GuestNavigationObserver(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    /**
     * A non-null throwable in the result means failure: a snackbar appears on the binding root and
     * the screen stays. Otherwise GuestActivity opens.
     */
    @Override // g0.o.c0
    public final void d(Object obj) {
        Throwable exception = l0.f.a(((l0.f) obj).a_4);
        if (exception != null) {
            WelcomeActivity welcomeActivity = this.activity;
            View view = WelcomeActivity.requireBinding(welcomeActivity).e_3;
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            ErrorSnackbars.showThrowableSnackbar$default(welcomeActivity, view, exception, 0, 4);
            return;
        }
        this.activity.startActivity(new Intent(this.activity, GuestActivity.class));
    }
}
