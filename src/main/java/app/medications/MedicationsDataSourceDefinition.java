package app.medications;

import app.valvaTra.ValvaTraRepository;
import g.a.a.b.medicationsearch.MedicationSearchViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Despite the class name, this builds a MedicationSearchViewModel and registers no data source.
 */
public final class MedicationsDataSourceDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, MedicationSearchViewModel> {
    public static final MedicationsDataSourceDefinition INSTANCE = new MedicationsDataSourceDefinition();

    public MedicationsDataSourceDefinition() {
        super(2);
    }

    @Override
    public MedicationSearchViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // The medications repository comes first here, unlike the visit view model definition;
        // keep the order matching this constructor.
        return new MedicationSearchViewModel((MedicationsRepository) scope.c(Reflection.getOrCreateKotlinClass(MedicationsRepository.class), null, null), (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
