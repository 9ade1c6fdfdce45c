package app.providers;

import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitRepositories;
import app.provider.detail.ProviderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProvidersModule {
    /**
     * Built once when the class loads, from the declarations below.
     */
    public static final g.b.b.k.a providersModule =
            AppExtensionsKt.module(false, false, Declarations.INSTANCE, 3);

    public static final class Declarations extends Lambda<Unit> implements Function1<g.b.b.k.a, Unit> {
        public static final Declarations INSTANCE = new Declarations();

        @Override
        public Unit invoke(g.b.b.k.a module) {
            // Provider repository: single
            UpdateAccountDefinition providerRepositoryDefinition = UpdateAccountDefinition.INSTANCE;
            // ProviderRepository is the only bean here registered with Single; the other three use
            // Factory.
            g.b.b.g.b single = g.b.b.g.b.Single;
            g.b.b.g.a providerRepositoryBean =
                    new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ProviderRepository.class));
            // The definition and kind are applied before the bean reaches the module.
            providerRepositoryBean.c(providerRepositoryDefinition);
            providerRepositoryBean.d(single);
            // Registered directly through module.a; the other three go through h0.d.a.a.a.G.
            module.a(providerRepositoryBean, new g.b.b.g.c(false, false));

            // Visit repositories: factory
            ProvidersViewModelDefinition visitRepositoriesDefinition = ProvidersViewModelDefinition.INSTANCE;
            g.b.b.g.b factory = g.b.b.g.b.Factory;
            g.b.b.g.a visitRepositoriesBean =
                    new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(VisitRepositories.class));
            visitRepositoriesBean.c(visitRepositoriesDefinition);
            visitRepositoriesBean.d(factory);
            h0.d.a.a.a.G(false, false, 1, module, visitRepositoriesBean);

            // Provider list view model
            ProvidersDefinition providerViewModelDefinition = ProvidersDefinition.INSTANCE;
            // ProviderViewModel and ProviderDetailViewModel both depend on ProviderRepository and
            // VisitRepositories registered above.
            g.b.b.g.a providerViewModelBean =
                    new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ProviderViewModel.class));
            providerViewModelBean.c(providerViewModelDefinition);
            providerViewModelBean.d(factory);
            h0.d.a.a.a.G(false, false, 1, module, providerViewModelBean);
            // Only the two view-model beans are marked, each after it is registered.
            AppExtensionsKt.markAsViewModel(providerViewModelBean);

            // Provider detail view model
            ProviderListDefinition providerDetailDefinition = ProviderListDefinition.INSTANCE;
            g.b.b.g.a providerDetailBean =
                    new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ProviderDetailViewModel.class));
            providerDetailBean.c(providerDetailDefinition);
            providerDetailBean.d(factory);
            h0.d.a.a.a.G(false, false, 1, module, providerDetailBean);
            AppExtensionsKt.markAsViewModel(providerDetailBean);
            return Unit.INSTANCE;
        }

        public Declarations() {
            super(1);
        }
    }
}
