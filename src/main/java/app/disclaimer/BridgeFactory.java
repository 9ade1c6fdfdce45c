/*
 * Supplies the factory lambda that ModuleDefinition registers as the single ValvaTraRepository;
 * each run wraps whatever SdkBridge the scope resolves.
 */
package app.disclaimer;

import app.valvaTra.ValvaTraRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ValvaTraRepository around the SdkBridge that the scope returns for that class.
 */
public final class BridgeFactory extends Lambda<ValvaTraRepository> implements Function2<Scope, DefinitionParameters, ValvaTraRepository> {
    public static final BridgeFactory INSTANCE = new BridgeFactory();

    public BridgeFactory() {
        // The arity of two matches the scope and parameters that Function2 receives.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ValvaTraRepository invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The bridge is looked up by class alone, with no qualifier and no parameters, and the
        // DefinitionParameters passed in are only null-checked.
        return new ValvaTraRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
