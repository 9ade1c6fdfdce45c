/*
 * Supplies the factory lambda for ToggleFlag. ModuleDefinition registers it as a single, so Koin
 * builds one flag and shares it.
 */
package app.disclaimer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ToggleFlagFactory extends Lambda<ToggleFlag> implements Function2<Scope, DefinitionParameters, ToggleFlag> {
    public static final ToggleFlagFactory INSTANCE = new ToggleFlagFactory();

    public ToggleFlagFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ToggleFlag invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each run yields a new flag that starts enabled. The parameters are used only for the
        // null check.
        return new ToggleFlag();
    }
}
