package app.addcreditcard;

import app.disclaimer.SdkBridge;
import app.payment.PaymentManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Kotlin two-argument lambda that builds a PaymentViewModel; the parameters argument is unused.
 */
public final class AddCardViewModelFactory extends Lambda implements Function2<g.b.b.o.a, g.b.b.l.a, PaymentViewModel> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final AddCardViewModelFactory INSTANCE = new AddCardViewModelFactory();

    @Override
    public PaymentViewModel invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        return new PaymentViewModel(
                (PaymentManager) scope.c(Reflection.getOrCreateKotlinClass(PaymentManager.class), null, null),
                (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                null, 4);
    }

    public AddCardViewModelFactory() {
        // 2 is the lambda's arity as Kotlin's Lambda base class expects.
        super(2);
    }
}
