/*
 * Handles the result of a login attempt. It closes the loading dialog, sets the LoadingState flag
 * back to true, then branches on success or failure. A failure is shown as an error snackbar on
 * the form's root view. A success carries an EnrollmentStatus: if it has an outstanding
 * disclaimer, the disclaimer text is fetched through OutstandingDisclaimerFlow and passed to
 * DisclaimerObserver with that status; otherwise the activity logs in at once.
 */
package app.login;

import app.util.KotlinResults;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;

import app.disclaimer.OutstandingDisclaimerFlow;
import app.disclaimer.SdkBridge;
import app.care.listeners.ErrorSnackbars;

import java.util.Objects;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.login.LoginActivity;

public final class LoginResultObserver<T> implements Observer {
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        Result result = (Result) value;
        // This cleanup runs before the outcome is checked, so the dialog closes on success and on
        // failure alike.
        this.activity.connectivityMonitor.dismiss();
        ((LoadingState) this.activity.loginTracker.getValue()).setLoading(true);
        Object outcome = KotlinResults.unbox(result);
        // Only a Result.Failure yields an error; any other unboxed value is treated as a success.
        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (error == null) {
            app.model.EnrollmentStatus authentication = (app.model.EnrollmentStatus) outcome;
            LoginActivity loginActivity = this.activity;
            Objects.requireNonNull(loginActivity);
            app.model.disclaimer.Disclaimer outstandingDisclaimer = authentication.getOutstandingDisclaimer();
            if (outstandingDisclaimer != null) {
                LoginViewModel loginViewModel = loginActivity.getLoginViewModel();
                Objects.requireNonNull(loginViewModel);
                Intrinsics.checkNotNullParameter(outstandingDisclaimer, "legalText");
                SdkBridge sdkBridge = loginViewModel.awsdkRepository;
                CoroutineContext context = loginViewModel.coroutineContext;
                Objects.requireNonNull(sdkBridge);
                Intrinsics.checkNotNullParameter(outstandingDisclaimer, "legalText");
                Intrinsics.checkNotNullParameter(context, "context");
                // Uses the view model's context and the same 5000 ms liveData timeout as the
                // disclaimer acceptance; returning here skips performLogin on this path.
                CoroutineLiveDataKt.<Result<String>>liveData(context, 5000L, (scope, cont) -> new OutstandingDisclaimerFlow(sdkBridge, outstandingDisclaimer).invoke(scope, cont)).observe(loginActivity, new DisclaimerObserver(loginActivity, authentication));
                return;
            }
            loginActivity.performLogin();
            return;
        }
        LoginActivity loginActivity2 = this.activity;
        ViewDataBinding viewDataBinding = loginActivity2.binding;
        if (viewDataBinding != null) {
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(loginActivity2, view, error, 0);
        } else {
            // A null binding throws the uninitialized-property exception instead of showing the
            // error.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
