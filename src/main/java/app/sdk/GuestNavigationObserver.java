/*
 * Reacts to the result of guest initialization on WelcomeActivity: a failure is shown as an error
 * snackbar on the activity's root view, and any other value opens GuestActivity.
 */
package app.sdk;

import app.util.KotlinResults;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.guest.GuestActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;

import app.care.listeners.ErrorSnackbars;

public final class GuestNavigationObserver<T> implements Observer {
    public final WelcomeActivity activity;

    public GuestNavigationObserver(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value is first unwrapped by KotlinResults.unbox; only a Result.Failure carries an
        // exception, so any other value is treated as success.
        Object value = KotlinResults.unbox(obj);
        Throwable exception = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (exception != null) {
            WelcomeActivity welcomeActivity = this.activity;
            View view = WelcomeActivity.getBinding(welcomeActivity).getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(welcomeActivity, view, exception, 0);
            return;
        }
        this.activity.startActivity(new Intent(this.activity, GuestActivity.class));
    }
}
