package app.sdk;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.welcome.WelcomeActivity;

public final class ContinueClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public ContinueClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    /**
     * Starts guest initialization for the current environment in the view model's coroutine
     * context. The result is observed with the activity as owner, and GuestNavigationObserver then
     * opens GuestActivity or shows the error. Throws if currentEnvironment was never set.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WelcomeViewModel welcomeViewModel = this.activity.getWelcomeViewModel();
        Environment environment = this.activity.currentEnvironment;
        if (environment != null) {
            Objects.requireNonNull(welcomeViewModel);
            Intrinsics.checkNotNullParameter(environment, "environment");
            WelcomeRepository welcomeRepository = welcomeViewModel.repository;
            l0.n.f coroutineContext = welcomeViewModel.coroutineContext;
            Objects.requireNonNull(welcomeRepository);
            Intrinsics.checkNotNullParameter(environment, "environment");
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
            g0.h.b.f.B(coroutineContext, 0L, new WelcomeGuestInitializeContinuation(welcomeRepository, environment, null), 2).observe(this.activity, new GuestNavigationObserver<>(this.activity));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentEnvironment");
        throw null;
    }
}
