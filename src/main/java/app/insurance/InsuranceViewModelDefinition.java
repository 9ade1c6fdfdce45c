/*
 * Koin definition function that builds an EligibilityViewModel from a ValvaTraRepository, the
 * InsuranceRepository and a DispatcherProvider, all looked up in the given scope at call time. It
 * is registered as a factory, so every resolution yields a new instance.
 */
package app.insurance;

import app.valvaTra.ValvaTraRepository;
import app.eligibility.EligibilityViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InsuranceViewModelDefinition extends Lambda<EligibilityViewModel> implements Function2<Scope, DefinitionParameters, EligibilityViewModel> {
    public static final InsuranceViewModelDefinition INSTANCE = new InsuranceViewModelDefinition();

    public InsuranceViewModelDefinition() {
        super(2);
    }

    @Override
    public EligibilityViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null);
        // Dependencies are passed in a fixed order; a missing definition for any of them makes the
        // lookup throw before the constructor runs.
        return new EligibilityViewModel(valvaTraRepository, (InsuranceRepository) scope.get(Reflection.getOrCreateKotlinClass(InsuranceRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
