/*
 * Koin definition function that builds an InsuranceRepository from the SdkBridge found in the
 * calling scope. InsuranceModuleDefinition registers its shared INSTANCE with the single kind, so
 * the repository is built on first resolution and then reused.
 */
package app.insurance;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InsuranceDataSourceDefinition extends Lambda<InsuranceRepository> implements Function2<Scope, DefinitionParameters, InsuranceRepository> {
    public static final InsuranceDataSourceDefinition INSTANCE = new InsuranceDataSourceDefinition();

    public InsuranceDataSourceDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public InsuranceRepository invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolution throws if no SdkBridge definition is registered where this scope can see it.
        return new InsuranceRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
