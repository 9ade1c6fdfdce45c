package app.providers;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.VisitRepositories;
import app.provider.detail.ProviderDetailViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ProviderDetailViewModel. Its five dependencies are looked up by class and must stay in
 * constructor order.
 */
public final class ProviderListDefinition extends Lambda<ProviderDetailViewModel>
        implements Function2<g.b.b.o.a, g.b.b.l.a, ProviderDetailViewModel> {
    public static final ProviderListDefinition INSTANCE = new ProviderListDefinition();

    @Override
    public ProviderDetailViewModel invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        // ProviderRepository comes first here and SdkBridge second, the reverse of
        // ProviderViewModel's order.
        return new ProviderDetailViewModel(
                (ProviderRepository) scope.c(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null),
                (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (VisitRepositories) scope.c(Reflection.getOrCreateKotlinClass(VisitRepositories.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
        );
    }

    public ProviderListDefinition() {
        super(2);
    }
}
