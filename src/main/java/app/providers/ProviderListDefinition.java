/*
 * Koin definition that builds a ProviderDetailViewModel. ProvidersModule registers it as a
 * factory, so each lookup resolves five dependencies from the scope and returns a new view model.
 */
package app.providers;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.VisitRepositories;
import app.provider.detail.ProviderDetailViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ProviderListDefinition extends Lambda<ProviderDetailViewModel>
        implements Function2<Scope, DefinitionParameters, ProviderDetailViewModel> {
    public static final ProviderListDefinition INSTANCE = new ProviderListDefinition();

    @Override
    public ProviderDetailViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Each dependency is fetched by class with a null qualifier and null parameters, and the
        // parameters passed to invoke are ignored. A type with no registered definition makes
        // scope.get throw.
        return new ProviderDetailViewModel(
                (ProviderRepository) scope.get(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null),
                (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (VisitRepositories) scope.get(Reflection.getOrCreateKotlinClass(VisitRepositories.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
        );
    }

    public ProviderListDefinition() {
        // 2 is the arity recorded by Kotlin's Lambda base class, matching Function2's scope and
        // parameters.
        super(2);
    }
}
