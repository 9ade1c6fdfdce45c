package app.insurance;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

public final class InsuranceDataSourceDefinition extends k implements p<g.b.b.o.a, g.b.b.l.a, InsuranceRepository> {
    public static final InsuranceDataSourceDefinition INSTANCE = new InsuranceDataSourceDefinition();

    public InsuranceDataSourceDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public InsuranceRepository b(g.b.b.o.a scope, g.b.b.l.a parameters) {
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new InsuranceRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null));
    }
}
