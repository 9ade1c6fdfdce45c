package app.sdk;

import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

public final class WelcomeViewModelFactory extends k implements p<g.b.b.o.a, g.b.b.l.a, WelcomeViewModel> {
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
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new WelcomeViewModel((WelcomeRepository) scope.c(s.a(WelcomeRepository.class), null, null), (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }
}
