/*
 * Supplies the factory lambda for UpdateAccountInfoRepository, which is built from the SdkBridge
 * that the Koin scope resolves.
 */
package app.disclaimer;

import app.accountupdate.UpdateAccountInfoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ManagerFactory extends Lambda<UpdateAccountInfoRepository> implements Function2<Scope, DefinitionParameters, UpdateAccountInfoRepository> {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    public ManagerFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final UpdateAccountInfoRepository invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // ModuleDefinition registers this lambda with Kind.Factory, so every request builds a new
        // repository. The bridge is fetched unqualified and without parameters.
        return new UpdateAccountInfoRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
