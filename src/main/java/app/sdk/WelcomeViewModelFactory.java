package app.sdk;

import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WelcomeViewModelFactory extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, WelcomeViewModel> {
    public static final WelcomeViewModelFactory INSTANCE = new WelcomeViewModelFactory();

    public WelcomeViewModelFactory() {
        super(2);
    }

    /**
     * Builds a new WelcomeViewModel on each call from the WelcomeRepository and DispatcherProvider
     * resolved in scope.
     */
    @Override // l0.q.b.p
    public final WelcomeViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new WelcomeViewModel((WelcomeRepository) scope.c(Reflection.getOrCreateKotlinClass(WelcomeRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
