/*
 * Koin definition function that builds VitalsRepository from the SdkBridge resolved in the calling
 * scope. The parameters argument is only null-checked and is not otherwise used.
 */
package app.vitals;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VitalsRepositoryDefinition extends Lambda<VitalsRepository> implements Function2<Scope, DefinitionParameters, VitalsRepository> {
    /**
     * Shared stateless instance that VitalsModuleDefinition sets as the repository's definition.
     */
    public static final VitalsRepositoryDefinition INSTANCE = new VitalsRepositoryDefinition();

    public VitalsRepositoryDefinition() {
        super(2);
    }

    @Override
    public VitalsRepository invoke(Scope p1, DefinitionParameters p2) {
        Scope scope = (Scope) p1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter((DefinitionParameters) p2, "it");
        // No qualifier or parameters are passed, so the default SdkBridge binding in the scope is
        // used.
        return new VitalsRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
