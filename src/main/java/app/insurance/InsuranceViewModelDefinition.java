package app.insurance;

import app.valvaTra.ValvaTraRepository;
import app.eligibility.EligibilityViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds a fresh EligibilityViewModel on each call. Its two repositories and dispatcher provider
 * are resolved from the scope at that moment.
 */
public final class InsuranceViewModelDefinition extends k implements p<g.b.b.o.a, g.b.b.l.a, EligibilityViewModel> {
    public static final InsuranceViewModelDefinition INSTANCE = new InsuranceViewModelDefinition();

    public InsuranceViewModelDefinition() {
        super(2);
    }

    @Override
    public EligibilityViewModel b(g.b.b.o.a scope, g.b.b.l.a parameters) {
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.c(s.a(ValvaTraRepository.class), null, null);
        return new EligibilityViewModel(valvaTraRepository, (InsuranceRepository) scope.c(s.a(InsuranceRepository.class), null, null), (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }
}
