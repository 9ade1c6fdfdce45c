package app.payment;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds a PaymentManager from the SdkBridge found in scope.
 */
public final class PaymentManagerCreator extends k implements p<g.b.b.o.a, g.b.b.l.a, PaymentManager> {
    public static final PaymentManagerCreator INSTANCE = new PaymentManagerCreator();

    public PaymentManagerCreator() {
        super(2);
    }

    @Override // l0.q.b.p
    public PaymentManager b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new PaymentManager((SdkBridge) scope.c(s.a(SdkBridge.class), null, null));
    }
}
