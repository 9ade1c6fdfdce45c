package app.sdk;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

public final class WelcomeRepositoryFactory extends k implements p<g.b.b.o.a, g.b.b.l.a, WelcomeRepository> {
    public static final WelcomeRepositoryFactory INSTANCE = new WelcomeRepositoryFactory();

    public WelcomeRepositoryFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final WelcomeRepository b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        // Looks up SdkBridge and casts it to WelcomeDelegate. A bridge that does not implement
        // that interface fails here with ClassCastException.
        return new WelcomeRepository((WelcomeDelegate) scope.c(s.a(SdkBridge.class), null, null));
    }
}
