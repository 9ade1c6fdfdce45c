package app.practices;

import app.disclaimer.SdkBridge;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds a PracticesViewModel. PracticesRepository, SdkBridge and DispatcherProvider must all be
 * resolvable from scope.
 */
public final class PracticesViewModelCreator extends k implements p<g.b.b.o.a, g.b.b.l.a, PracticesViewModel> {
    public static final PracticesViewModelCreator INSTANCE = new PracticesViewModelCreator();

    public PracticesViewModelCreator() {
        super(2);
    }

    @Override // l0.q.b.p
    public PracticesViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new PracticesViewModel((PracticesRepository) scope.c(s.a(PracticesRepository.class), null, null), (SdkBridge) scope.c(s.a(SdkBridge.class), null, null), (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }
}
