/*
 * Koin definition function that builds a WelcomeViewModel from the WelcomeRepository and
 * DispatcherProvider resolved in its scope. Because WelcomeRepository is registered with kind
 * Factory, each call also creates a new repository.
 */
package app.sdk;

import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class WelcomeViewModelFactory extends Lambda<WelcomeViewModel> implements Function2<Scope, DefinitionParameters, WelcomeViewModel> {
    public static final WelcomeViewModelFactory INSTANCE = new WelcomeViewModelFactory();

    public WelcomeViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final WelcomeViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Both lookups use no qualifier and no parameters, so unnamed definitions for both types
        // must be reachable from this scope, or Koin throws when the view model is requested.
        return new WelcomeViewModel((WelcomeRepository) scope.get(Reflection.getOrCreateKotlinClass(WelcomeRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
