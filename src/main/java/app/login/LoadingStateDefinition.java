/*
 * Koin definition that returns a new LoadingState, with its flag starting true.
 * LoginModuleDefinition registers it as a Single, so Koin calls it once and hands every later
 * request the same object.
 */
package app.login;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoadingStateDefinition extends Lambda<LoadingState> implements Function2<Scope, DefinitionParameters, LoadingState> {
    public static final LoadingStateDefinition INSTANCE = new LoadingStateDefinition();

    public LoadingStateDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public LoadingState invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters scopeContext = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new LoadingState();
    }
}
