package app.practices;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds a PracticesRepository. The 2 makes it start with its own default practices list.
 */
public final class PracticesRepositoryCreator extends k implements p<g.b.b.o.a, g.b.b.l.a, PracticesRepository> {
    public static final PracticesRepositoryCreator INSTANCE = new PracticesRepositoryCreator();

    public PracticesRepositoryCreator() {
        super(2);
    }

    @Override // l0.q.b.p
    public PracticesRepository b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new PracticesRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null), null, 2);
    }
}
