package app.paymentselection;

import kotlin.jvm.internal.Reflection;

import app.valvaTra.ValvaTraRepository;
import app.disclaimer.SdkBridge;
import app.payment.PaymentManager;

import g.b.b.o.a;

public final class PaymentSelectionRepositoryDefinition extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, PaymentSelectionRepository> {
    public static final PaymentSelectionRepositoryDefinition INSTANCE = new PaymentSelectionRepositoryDefinition();

    public PaymentSelectionRepositoryDefinition() {
        super(2);
    }

    /**
     * Resolves SdkBridge, PaymentManager and ValvaTraRepository from the scope by class with no
     * qualifier; the second argument is unused.
     */
    @Override
    public Object b(Object scope, Object scopeContext) {
        a scope2 = (a) scope;
        return new PaymentSelectionRepository((SdkBridge) scope2.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (PaymentManager) scope2.c(Reflection.getOrCreateKotlinClass(PaymentManager.class), null, null), (ValvaTraRepository) scope2.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null));
    }
}
