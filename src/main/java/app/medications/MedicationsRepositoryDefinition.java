package app.medications;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Produces the MedicationsRepository; its only dependency is the SdkBridge resolved from the same
 * scope.
 */
public final class MedicationsRepositoryDefinition extends k implements p<g.b.b.o.a, g.b.b.l.a, MedicationsRepository> {
    public static final MedicationsRepositoryDefinition INSTANCE = new MedicationsRepositoryDefinition();

    public MedicationsRepositoryDefinition() {
        super(2);
    }

    @Override
    public MedicationsRepository b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new MedicationsRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null));
    }
}
