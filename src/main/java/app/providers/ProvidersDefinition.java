/*
 * Koin definition that builds a ProvidersFlowViewModel. ProvidersModule registers it as a factory
 * with the view-model flag, so every lookup creates a new instance.
 */
package app.providers;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.VisitRepositories;
import app.practices.PracticesRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds ProviderViewModel from six dependencies looked up by class, in constructor order:
 * SdkBridge, PracticesRepository, ProviderRepository, ValvaTraRepository, VisitRepositories,
 * DispatcherProvider.
 */
public final class ProvidersDefinition extends Lambda<ProvidersFlowViewModel>
        implements Function2<Scope, DefinitionParameters, ProvidersFlowViewModel> {
    public static final ProvidersDefinition INSTANCE = new ProvidersDefinition();

    @Override
    public ProvidersFlowViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Each argument is fetched by class and passed by position. Of these six types, only
        // ProviderRepository and VisitRepositories are declared in ProvidersModule; the rest must
        // come from another loaded module, or scope.get fails. ProviderRepository is a single, so
        // this view model shares its instance with ProviderDetailViewModel.
        return new ProvidersFlowViewModel(
                (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (PracticesRepository) scope.get(Reflection.getOrCreateKotlinClass(PracticesRepository.class), null, null),
                (ProviderRepository) scope.get(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null),
                (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (VisitRepositories) scope.get(Reflection.getOrCreateKotlinClass(VisitRepositories.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
        );
    }

    public ProvidersDefinition() {
        super(2);
    }
}
