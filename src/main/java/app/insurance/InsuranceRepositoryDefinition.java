/*
 * Koin definition function that builds a SubscriptionViewModel from a ValvaTraRepository, the
 * InsuranceRepository and a DispatcherProvider, each resolved from the given scope when the
 * function runs. It is registered as a factory, so each call yields a new view model.
 */
package app.insurance;

import app.valvaTra.ValvaTraRepository;
import app.insurance.viewmodel.SubscriptionViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InsuranceRepositoryDefinition extends Lambda<SubscriptionViewModel> implements Function2<Scope, DefinitionParameters, SubscriptionViewModel> {
    public static final InsuranceRepositoryDefinition INSTANCE = new InsuranceRepositoryDefinition();

    public InsuranceRepositoryDefinition() {
        super(2);
    }

    @Override
    public SubscriptionViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null);
        // The three resolved values go to the constructor in this fixed order; resolution throws
        // if any of them has no definition visible from the scope.
        return new SubscriptionViewModel(valvaTraRepository, (InsuranceRepository) scope.get(Reflection.getOrCreateKotlinClass(InsuranceRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
