package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.visits.visitdetail.ProviderSelectionViewModel;
import app.providers.ProviderRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a ProviderSelectionViewModel from the ProviderRepository in scope, which this module does
 * not register itself.
 */
public final class DataViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, ProviderSelectionViewModel> {
    public static final DataViewModelDefinition INSTANCE = new DataViewModelDefinition();

    public DataViewModelDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public ProviderSelectionViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new ProviderSelectionViewModel((ProviderRepository) scope.c(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null));
    }
}
