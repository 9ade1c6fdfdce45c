/*
 * Dialog button listener that accepts the outstanding disclaimer for an enrollment result and then
 * moves the login on. It takes the repository and coroutine context from the activity's
 * LoginViewModel and runs AcceptDisclaimerCoroutine inside a liveData builder. It hands the
 * outcome to NavigationObserver, which logs in on success or goes back on failure.
 */
package app.login;

import android.content.DialogInterface;

import androidx.lifecycle.CoroutineLiveDataKt;

import app.auth.AcceptDisclaimerCoroutine;
import app.auth.AuthenticationRepository;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.login.LoginActivity;

public final class ContinueLoginClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final app.model.EnrollmentStatus authentication;

    public ContinueLoginClickListener(LoginActivity loginActivity, app.model.EnrollmentStatus authentication) {
        this.activity = loginActivity;
        this.authentication = authentication;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginActivity loginActivity = this.activity;
        int i2 = LoginActivity.DEFAULT_CODE;
        LoginViewModel loginViewModel = loginActivity.getLoginViewModel();
        app.model.EnrollmentStatus currentAuthentication = this.authentication;
        // The view model and the enrollment status are checked for null before any work starts, so
        // a missing one fails here rather than inside the coroutine.
        Objects.requireNonNull(loginViewModel);
        Intrinsics.checkNotNullParameter(currentAuthentication, "authentication");
        AuthenticationRepository authenticationRepository = loginViewModel.authenticationRepository;
        CoroutineContext context = loginViewModel.coroutineContext;
        Objects.requireNonNull(authenticationRepository);
        Intrinsics.checkNotNullParameter(currentAuthentication, "authentication");
        Intrinsics.checkNotNullParameter(context, "context");
        // The coroutine starts when the activity begins observing the LiveData. Under the liveData
        // builder's rules it keeps running for 5000 ms after observation stops, and only then is
        // cancelled.
        CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(context, 5000L, (scope, cont) -> new AcceptDisclaimerCoroutine(authenticationRepository, currentAuthentication).invoke(scope, cont)).observe(loginActivity, new NavigationObserver(loginActivity));
    }
}
