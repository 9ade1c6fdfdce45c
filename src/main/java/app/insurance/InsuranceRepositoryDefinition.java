package app.insurance;

import app.valvaTra.ValvaTraRepository;
import app.insurance.viewmodel.SubscriptionViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

public final class InsuranceRepositoryDefinition extends k implements p<g.b.b.o.a, g.b.b.l.a, SubscriptionViewModel> {
    public static final InsuranceRepositoryDefinition INSTANCE = new InsuranceRepositoryDefinition();

    public InsuranceRepositoryDefinition() {
        super(2);
    }

    /**
     * Builds a SubscriptionViewModel from the same three dependencies as the eligibility view
     * model. It is resolved anew on each call.
     */
    @Override
    public SubscriptionViewModel b(g.b.b.o.a scope, g.b.b.l.a parameters) {
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.c(s.a(ValvaTraRepository.class), null, null);
        return new SubscriptionViewModel(valvaTraRepository, (InsuranceRepository) scope.c(s.a(InsuranceRepository.class), null, null), (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }
}
