package app.disclaimer;

import app.valvaTra.ValvaTraRepository;

import g.b.b.o.a;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds a ValvaTraRepository around the SdkBridge that the scope returns for that class.
 */
public final class BridgeFactory extends k implements p<a, g.b.b.l.a, ValvaTraRepository> {
    public static final BridgeFactory INSTANCE = new BridgeFactory();

    public BridgeFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final ValvaTraRepository b(a scope, g.b.b.l.a parameters) {
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new ValvaTraRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null));
    }
}
