/*
 * Koin definition function that builds an AwsdkViewModel by resolving SdkBridge and
 * DispatcherProvider from the scope it is invoked on. Its single instance is the definition that
 * ViewModelModuleDefinition registers with kind Factory.
 */
package app.about;

import app.disclaimer.SdkBridge;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryViewModelFactory extends Lambda<AwsdkViewModel> implements Function2<Scope, DefinitionParameters, AwsdkViewModel> {
    public static final RepositoryViewModelFactory instance = new RepositoryViewModelFactory();

    public RepositoryViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AwsdkViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Both lookups pass no qualifier and no parameters, so unnamed definitions for both types
        // must be reachable from this scope; the DefinitionParameters argument is ignored.
        return new AwsdkViewModel((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
