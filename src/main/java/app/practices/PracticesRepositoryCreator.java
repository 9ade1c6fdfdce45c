/*
 * Koin definition function that builds the single PracticesRepository from the scope's SdkBridge,
 * ignoring the definition parameters.
 */
package app.practices;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PracticesRepositoryCreator extends Lambda<PracticesRepository> implements Function2<Scope, DefinitionParameters, PracticesRepository> {
    public static final PracticesRepositoryCreator INSTANCE = new PracticesRepositoryCreator();

    public PracticesRepositoryCreator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PracticesRepository invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Null with mask 2 makes the repository start from an empty practices list instead of the
        // passed null.
        return new PracticesRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), null, 2);
    }
}
