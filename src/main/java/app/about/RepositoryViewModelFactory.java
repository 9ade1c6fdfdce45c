package app.about;

import app.disclaimer.SdkBridge;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

public final class RepositoryViewModelFactory extends k implements p<g.b.b.o.a, g.b.b.l.a, AwsdkViewModel> {
    public static final RepositoryViewModelFactory instance = new RepositoryViewModelFactory();

    public RepositoryViewModelFactory() {
        super(2);
    }

    /**
     * Builds a new AwsdkViewModel from the SdkBridge and DispatcherProvider resolved in scope.
     * Both types must be resolvable from that scope.
     */
    @Override // l0.q.b.p
    public final AwsdkViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new AwsdkViewModel((SdkBridge) scope.c(s.a(SdkBridge.class), null, null), (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }
}
