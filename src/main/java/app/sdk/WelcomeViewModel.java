package app.sdk;

import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeViewModel extends k0_2 {
    public final WelcomeRepository repository;
    public l0.n.f coroutineContext;

    public WelcomeViewModel(WelcomeRepository welcomeRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(welcomeRepository, "welcomeRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.repository = welcomeRepository;
        // Adds the main dispatcher to this view model's own context, so work started in it runs on
        // that dispatcher.
        this.coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }
}
