/*
 * Koin factory lambda that builds a PaymentSelectionRepository from three dependencies resolved in
 * the calling scope.
 */
package app.paymentselection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.valvaTra.ValvaTraRepository;
import app.disclaimer.SdkBridge;
import app.payment.PaymentManager;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PaymentSelectionRepositoryDefinition extends Lambda<PaymentSelectionRepository> implements Function2<Scope, DefinitionParameters, PaymentSelectionRepository> {
    public static final PaymentSelectionRepositoryDefinition INSTANCE = new PaymentSelectionRepositoryDefinition();

    public PaymentSelectionRepositoryDefinition() {
        super(2);
    }

    /**
     * Resolves SdkBridge, PaymentManager and ValvaTraRepository from the scope by class with no
     * qualifier; the second argument is unused.
     */
    @Override
    public PaymentSelectionRepository invoke(Scope scope, DefinitionParameters scopeContext) {
        Scope scope2 = (Scope) scope;
        // The argument order must match the constructor: SdkBridge, PaymentManager, then
        // ValvaTraRepository. Every dependency is fetched before the repository is built, and
        // because this is a factory, every call returns a new repository.
        return new PaymentSelectionRepository((SdkBridge) scope2.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (PaymentManager) scope2.get(Reflection.getOrCreateKotlinClass(PaymentManager.class), null, null), (ValvaTraRepository) scope2.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null));
    }
}
