/*
 * Builds an AwsdkRepositoryHolder around the SdkBridge found in the Koin scope.
 * PatientsModuleDefinition registers it as a single, so its result is reused instead of being
 * rebuilt.
 */
package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;
import app.scheduling.AwsdkRepositoryHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class SchedulingRepositoryDefinition extends Lambda<AwsdkRepositoryHolder> implements Function2<Scope, DefinitionParameters, AwsdkRepositoryHolder> {
    public static final SchedulingRepositoryDefinition INSTANCE = new SchedulingRepositoryDefinition();

    public SchedulingRepositoryDefinition() {
        super(2);
    }

    @Override
    public AwsdkRepositoryHolder invoke(Scope scope, DefinitionParameters scopeContext) {
        Scope scope2 = (Scope) scope;
        DefinitionParameters scopeContext2 = (DefinitionParameters) scopeContext;
        Intrinsics.checkNotNullParameter(scope2, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext2, "it");
        // The bridge is looked up by class alone, and the definition parameters are checked for
        // null and then ignored.
        return new AwsdkRepositoryHolder((SdkBridge) scope2.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
