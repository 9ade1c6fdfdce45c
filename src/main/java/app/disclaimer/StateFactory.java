/*
 * Supplies the factory lambda that ModuleDefinition registers as the single DispatcherProvider. It
 * looks up nothing in the scope and builds a new DefaultDispatcherProvider on each run.
 */
package app.disclaimer;

import app.state.DefaultDispatcherProvider;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class StateFactory extends Lambda<DispatcherProvider> implements Function2<Scope, DefinitionParameters, DispatcherProvider> {
    public static final StateFactory INSTANCE = new StateFactory();

    public StateFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DispatcherProvider invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Scope and parameters are only null-checked.
        return new DefaultDispatcherProvider();
    }
}
