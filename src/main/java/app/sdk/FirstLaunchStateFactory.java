package app.sdk;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;

public final class FirstLaunchStateFactory extends k implements p<g.b.b.o.a, g.b.b.l.a, FirstLaunchState> {
    public static final FirstLaunchStateFactory INSTANCE = new FirstLaunchStateFactory();

    public FirstLaunchStateFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final FirstLaunchState b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        // Every instance built here starts with firstLaunch set to true. The module registers it
        // with kind Single.
        return new FirstLaunchState();
    }
}
