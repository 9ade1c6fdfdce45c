/*
 * A Koin definition that builds a PaymentViewModel. When the scope asks for one, it resolves a
 * PaymentManager and an SdkBridge from that same scope and passes them to the constructor. The
 * shared INSTANCE is the definition itself, and it ignores the definition parameters.
 */
package app.addcreditcard;

import app.disclaimer.SdkBridge;
import app.payment.PaymentManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AddCardViewModelFactory extends Lambda<PaymentViewModel> implements Function2<Scope, DefinitionParameters, PaymentViewModel> {
    public static final AddCardViewModelFactory INSTANCE = new AddCardViewModelFactory();

    @Override
    public PaymentViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Each lookup passes no qualifier and no parameters, so the scope needs a plain binding
        // for each type or the get call fails.
        return new PaymentViewModel(
                (PaymentManager) scope.get(Reflection.getOrCreateKotlinClass(PaymentManager.class), null, null),
                (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                null, 4);
    }

    public AddCardViewModelFactory() {
        // An arity of 2 matches the two arguments that invoke takes.
        super(2);
    }
}
