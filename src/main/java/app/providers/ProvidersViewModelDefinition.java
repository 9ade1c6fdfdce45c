package app.providers;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.VisitRepositories;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds VisitRepositories. Each dependency is looked up by its class, in the order the
 * constructor takes them; parameters is ignored.
 */
public final class ProvidersViewModelDefinition extends Lambda<VisitRepositories>
        implements Function2<g.b.b.o.a, g.b.b.l.a, VisitRepositories> {
    public static final ProvidersViewModelDefinition INSTANCE = new ProvidersViewModelDefinition();

    @Override
    public VisitRepositories invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        return new VisitRepositories(
                (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null)
        );
    }

    public ProvidersViewModelDefinition() {
        // Arity 2 matches Function2.
        super(2);
    }
}
