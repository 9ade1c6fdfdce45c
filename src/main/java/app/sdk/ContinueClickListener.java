/*
 * Handles the guest continue button on WelcomeActivity. It takes the activity's selected
 * Environment together with the WelcomeViewModel's repository and coroutine context, and starts
 * guest initialization inside a LiveData builder. GuestNavigationObserver then either shows the
 * error or opens GuestActivity.
 */
package app.sdk;

import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.welcome.WelcomeActivity;

public final class ContinueClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public ContinueClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WelcomeViewModel welcomeViewModel = this.activity.getWelcomeViewModel();
        Environment environment = this.activity.currentEnvironment;
        // currentEnvironment must be set before a click; otherwise the call below throws
        // UninitializedPropertyAccessException and the throw null after it is never reached.
        if (environment != null) {
            Objects.requireNonNull(welcomeViewModel);
            Intrinsics.checkNotNullParameter(environment, "environment");
            WelcomeRepository welcomeRepository = welcomeViewModel.repository;
            CoroutineContext coroutineContext = welcomeViewModel.coroutineContext;
            Objects.requireNonNull(welcomeRepository);
            Intrinsics.checkNotNullParameter(environment, "environment");
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
            // Each click builds and observes a new LiveData. The block runs in the view model's
            // context, and the 5000 ms timeout keeps it running that long after the activity stops
            // observing before it is cancelled.
            CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> WelcomeGuestInitializeContinuationKt.initializeForAGuest(welcomeRepository, scope, environment, cont)).observe(this.activity, new GuestNavigationObserver<>(this.activity));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentEnvironment");
        throw null;
    }
}
