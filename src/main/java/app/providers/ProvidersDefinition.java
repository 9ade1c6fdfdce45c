package app.providers;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.VisitRepositories;
import app.practices.PracticesRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ProviderViewModel from six dependencies looked up by class, in constructor order:
 * SdkBridge, PracticesRepository, ProviderRepository, ValvaTraRepository, VisitRepositories,
 * DispatcherProvider.
 */
public final class ProvidersDefinition extends Lambda<ProviderViewModel>
        implements Function2<g.b.b.o.a, g.b.b.l.a, ProviderViewModel> {
    public static final ProvidersDefinition INSTANCE = new ProvidersDefinition();

    @Override
    public ProviderViewModel invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        return new ProviderViewModel(
                (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (PracticesRepository) scope.c(Reflection.getOrCreateKotlinClass(PracticesRepository.class), null, null),
                (ProviderRepository) scope.c(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null),
                (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (VisitRepositories) scope.c(Reflection.getOrCreateKotlinClass(VisitRepositories.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
        );
    }

    public ProvidersDefinition() {
        // Arity 2 matches Function2's two arguments.
        super(2);
    }
}
