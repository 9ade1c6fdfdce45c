/*
 * Declares the Koin definitions for the provider screens in one module, built when the class
 * loads. ProviderRepository is a single, while VisitRepositories and both view models are
 * factories, and the two view-model beans are also flagged as view models. Each definition is the
 * INSTANCE of a Lambda class whose invoke resolves its constructor arguments from the scope at
 * lookup time, so the order of the declarations here does not affect resolution.
 */
package app.providers;

import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitRepositories;
import app.provider.detail.ProviderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class ProvidersModule {
    public static final Module providersModule =
            AppExtensionsKt.createModule(false, false, Declarations.INSTANCE);

    public static final class Declarations extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final Declarations INSTANCE = new Declarations();

        @Override
        public Unit invoke(Module module) {
            // Provider repository: single
            UpdateAccountDefinition providerRepositoryDefinition = UpdateAccountDefinition.INSTANCE;
            // Single: the first lookup builds the repository and later lookups reuse it, so both
            // view models receive the same ProviderRepository.
            Kind single = Kind.Single;
            BeanDefinition providerRepositoryBean =
                    new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProviderRepository.class));
            providerRepositoryBean.setDefinition(providerRepositoryDefinition);
            providerRepositoryBean.setKind(single);
            // Registered directly through module.declareDefinition, as are the other three.
            module.declareDefinition(providerRepositoryBean, new Options(false, false));

            // Visit repositories: factory
            ProvidersViewModelDefinition visitRepositoriesDefinition = ProvidersViewModelDefinition.INSTANCE;
            // Factory: each lookup builds a fresh instance and nothing is cached.
            Kind factory = Kind.Factory;
            BeanDefinition visitRepositoriesBean =
                    new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(VisitRepositories.class));
            visitRepositoriesBean.setDefinition(visitRepositoriesDefinition);
            visitRepositoriesBean.setKind(factory);
            // Options(false, false) asks for no creation at start and no overriding, so a second
            // definition for the same type is rejected rather than replacing this one.
            module.declareDefinition(visitRepositoriesBean, new Options(false, false));

            // Provider list view model
            ProvidersDefinition providerViewModelDefinition = ProvidersDefinition.INSTANCE;
            BeanDefinition providerViewModelBean =
                    new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProvidersFlowViewModel.class));
            providerViewModelBean.setDefinition(providerViewModelDefinition);
            providerViewModelBean.setKind(factory);
            module.declareDefinition(providerViewModelBean, new Options(false, false));
            // Only the two view-model beans get this flag; the repository and VisitRepositories
            // beans do not.
            AppExtensionsKt.setIsViewModel(providerViewModelBean);

            // Provider detail view model
            ProviderListDefinition providerDetailDefinition = ProviderListDefinition.INSTANCE;
            BeanDefinition providerDetailBean =
                    new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProviderDetailViewModel.class));
            providerDetailBean.setDefinition(providerDetailDefinition);
            providerDetailBean.setKind(factory);
            module.declareDefinition(providerDetailBean, new Options(false, false));
            AppExtensionsKt.setIsViewModel(providerDetailBean);
            return Unit.INSTANCE;
        }

        public Declarations() {
            // Arity 1: the module that invoke fills in.
            super(1);
        }
    }
}
