/*
 * Koin definition function that builds a PaymentManager from the SdkBridge resolved in the given
 * scope, ignoring the definition parameters. PaymentModuleDefinition registers the one INSTANCE.
 */
package app.payment;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class PaymentManagerCreator extends Lambda<PaymentManager> implements Function2<Scope, DefinitionParameters, PaymentManager> {
    public static final PaymentManagerCreator INSTANCE = new PaymentManagerCreator();

    public PaymentManagerCreator() {
        // The arity of 2 matches the scope and parameters that invoke takes.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PaymentManager invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new PaymentManager((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
