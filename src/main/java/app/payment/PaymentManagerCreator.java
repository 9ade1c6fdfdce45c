package app.payment;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a PaymentManager from the SdkBridge found in scope.
 */
public final class PaymentManagerCreator extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, PaymentManager> {
    public static final PaymentManagerCreator INSTANCE = new PaymentManagerCreator();

    public PaymentManagerCreator() {
        super(2);
    }

    @Override // l0.q.b.p
    public PaymentManager b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new PaymentManager((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
