package app.insurance;

import app.valvaTra.ValvaTraRepository;
import app.eligibility.EligibilityViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a fresh EligibilityViewModel on each call. Its two repositories and dispatcher provider
 * are resolved from the scope at that moment.
 */
public final class InsuranceViewModelDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, EligibilityViewModel> {
    public static final InsuranceViewModelDefinition INSTANCE = new InsuranceViewModelDefinition();

    public InsuranceViewModelDefinition() {
        super(2);
    }

    @Override
    public EligibilityViewModel b(g.b.b.o.a scope, g.b.b.l.a parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null);
        return new EligibilityViewModel(valvaTraRepository, (InsuranceRepository) scope.c(Reflection.getOrCreateKotlinClass(InsuranceRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
