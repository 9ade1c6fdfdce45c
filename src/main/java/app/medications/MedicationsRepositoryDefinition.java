/*
 * Koin definition function that builds MedicationsRepository by resolving an SdkBridge from the
 * given scope. MedicationsModuleDefinition registers it as a single, so its result is reused
 * instead of rebuilt per request.
 */
package app.medications;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MedicationsRepositoryDefinition extends Lambda<MedicationsRepository> implements Function2<Scope, DefinitionParameters, MedicationsRepository> {
    public static final MedicationsRepositoryDefinition INSTANCE = new MedicationsRepositoryDefinition();

    public MedicationsRepositoryDefinition() {
        super(2);
    }

    @Override
    public MedicationsRepository invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // The DefinitionParameters are checked for null but not otherwise used.
        return new MedicationsRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
