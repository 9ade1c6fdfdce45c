/*
 * Koin definition that builds a StartupViewModel; ViewModelModuleDefinition registers it as a
 * Factory marked as a view model.
 */
package valrato;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class StartupViewModelFactory extends Lambda<StartupViewModel> implements Function2<Scope, DefinitionParameters, StartupViewModel> {
    public static final StartupViewModelFactory INSTANCE = new StartupViewModelFactory();

    public StartupViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public StartupViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters scopeContext = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Only SdkBridge comes from the scope. The null provider together with flag 2 makes the
        // constructor create a DefaultDispatcherProvider, so any DispatcherProvider defined in
        // Koin is not used here.
        return new StartupViewModel((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), null, 2);
    }
}
