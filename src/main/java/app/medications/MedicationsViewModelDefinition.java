package app.medications;

import app.valvaTra.ValvaTraRepository;
import app.medications.ui.MedicationsViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds a MedicationsViewModel; each dependency is looked up in the scope by class, with both
 * extra lookup arguments null.
 */
public final class MedicationsViewModelDefinition extends k implements p<g.b.b.o.a, g.b.b.l.a, MedicationsViewModel> {
    public static final MedicationsViewModelDefinition INSTANCE = new MedicationsViewModelDefinition();

    public MedicationsViewModelDefinition() {
        super(2);
    }

    @Override
    public MedicationsViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        // Argument order must match the constructor: visit repository, medications repository,
        // then dispatcher provider.
        return new MedicationsViewModel((ValvaTraRepository) scope.c(s.a(ValvaTraRepository.class), null, null), (MedicationsRepository) scope.c(s.a(MedicationsRepository.class), null, null), (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }
}
