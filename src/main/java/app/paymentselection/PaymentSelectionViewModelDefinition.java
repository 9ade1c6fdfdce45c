/*
 * Koin factory lambda that builds a PaymentSelectionViewModel from ValvaTraRepository, a
 * PaymentSelectionRepository, an AppointmentReadinessRepository and a DispatcherProvider, all
 * resolved from the calling scope.
 */
package app.paymentselection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.valvaTra.ValvaTraRepository;
import app.permission.visit.AppointmentReadinessRepository;
import app.state.DispatcherProvider;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PaymentSelectionViewModelDefinition extends Lambda<PaymentSelectionViewModel> implements Function2<Scope, DefinitionParameters, PaymentSelectionViewModel> {
    public static final PaymentSelectionViewModelDefinition INSTANCE = new PaymentSelectionViewModelDefinition();

    public PaymentSelectionViewModelDefinition() {
        super(2);
    }

    @Override
    public PaymentSelectionViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Scope scope2 = (Scope) scope;
        // Both repositories are registered as factories, so each view model gets its own
        // PaymentSelectionRepository and AppointmentReadinessRepository. The view model then
        // shares that repository's LiveData, which is how VisitCallback events reach this screen.
        return new PaymentSelectionViewModel((ValvaTraRepository) scope2.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (PaymentSelectionRepository) scope2.get(Reflection.getOrCreateKotlinClass(PaymentSelectionRepository.class), null, null), (AppointmentReadinessRepository) scope2.get(Reflection.getOrCreateKotlinClass(AppointmentReadinessRepository.class), null, null), (DispatcherProvider) scope2.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
