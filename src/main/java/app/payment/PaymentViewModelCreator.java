/*
 * Koin factory function for PaymentViewModel: each call resolves the shared PaymentManager from
 * the scope and builds a new view model, ignoring the definition parameters.
 */
package app.payment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class PaymentViewModelCreator extends Lambda<PaymentViewModel> implements Function2<Scope, DefinitionParameters, PaymentViewModel> {
    public static final PaymentViewModelCreator INSTANCE = new PaymentViewModelCreator();

    public PaymentViewModelCreator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PaymentViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        PaymentManager paymentManager = (PaymentManager) scope.get(Reflection.getOrCreateKotlinClass(PaymentManager.class), null, null);
        // Passing null with mask 2 makes the constructor create its own DefaultDispatcherProvider
        // instead of resolving one from the scope.
        return new PaymentViewModel(paymentManager, null, 2);
    }
}
