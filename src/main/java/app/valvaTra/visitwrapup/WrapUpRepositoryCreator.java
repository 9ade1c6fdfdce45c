/*
 * Koin creator for WrapUpRepository: given the resolving scope, it fetches the registered
 * SdkBridge and builds a new repository around it on each call.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class WrapUpRepositoryCreator extends Lambda<WrapUpRepository> implements Function2<Scope, DefinitionParameters, WrapUpRepository> {
    /**
     * Single shared creator that the module definition registers.
     */
    public static final WrapUpRepositoryCreator INSTANCE = new WrapUpRepositoryCreator();

    @Override
    public WrapUpRepository invoke(Scope receiver, DefinitionParameters parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Looks up SdkBridge by class with no qualifier and no parameters; Koin throws if no
        // SdkBridge is registered.
        return new WrapUpRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }

    public WrapUpRepositoryCreator() {
        // Arity 2: the scope receiver plus the definition parameters.
        super(2);
    }
}
