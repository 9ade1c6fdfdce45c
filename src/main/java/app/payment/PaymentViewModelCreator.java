package app.payment;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a PaymentViewModel from the PaymentManager found in scope.
 */
public final class PaymentViewModelCreator extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, PaymentViewModel> {
    public static final PaymentViewModelCreator INSTANCE = new PaymentViewModelCreator();

    public PaymentViewModelCreator() {
        super(2);
    }

    @Override // l0.q.b.p
    public PaymentViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        PaymentManager paymentManager = (PaymentManager) scope.c(Reflection.getOrCreateKotlinClass(PaymentManager.class), null, null);
        // The 2 sets the bit that makes the view model build its own DefaultDispatcherProvider.
        return new PaymentViewModel(paymentManager, null, 2);
    }
}
