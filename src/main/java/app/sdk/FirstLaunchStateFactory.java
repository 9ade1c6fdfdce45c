/*
 * Koin definition function that creates a FirstLaunchState with firstLaunch true and isInitialized
 * false. WelcomeModuleDefinition registers it with kind Single, so one instance and its flags are
 * shared by everyone who resolves it; the scope and parameters are not used.
 */
package app.sdk;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FirstLaunchStateFactory extends Lambda<FirstLaunchState> implements Function2<Scope, DefinitionParameters, FirstLaunchState> {
    public static final FirstLaunchStateFactory INSTANCE = new FirstLaunchStateFactory();

    public FirstLaunchStateFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final FirstLaunchState invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new FirstLaunchState();
    }
}
