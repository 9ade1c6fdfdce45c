package app.insurance;

import app.valvaTra.ValvaTraRepository;
import app.insurance.viewmodel.SubscriptionViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InsuranceRepositoryDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, SubscriptionViewModel> {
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
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null);
        return new SubscriptionViewModel(valvaTraRepository, (InsuranceRepository) scope.c(Reflection.getOrCreateKotlinClass(InsuranceRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
