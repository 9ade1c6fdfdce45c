package app.medications;

import app.valvaTra.ValvaTraRepository;
import g.a.a.b.medicationsearch.MedicationSearchViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Despite the class name, this builds a MedicationSearchViewModel and registers no data source.
 */
public final class MedicationsDataSourceDefinition extends k implements p<g.b.b.o.a, g.b.b.l.a, MedicationSearchViewModel> {
    public static final MedicationsDataSourceDefinition INSTANCE = new MedicationsDataSourceDefinition();

    public MedicationsDataSourceDefinition() {
        super(2);
    }

    @Override
    public MedicationSearchViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        // The medications repository comes first here, unlike the visit view model definition;
        // keep the order matching this constructor.
        return new MedicationSearchViewModel((MedicationsRepository) scope.c(s.a(MedicationsRepository.class), null, null), (ValvaTraRepository) scope.c(s.a(ValvaTraRepository.class), null, null), (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }
}
