/*
 * Koin factory lambda that builds a PermissionViewModel from an AppointmentReadinessRepository,
 * ValvaTraRepository and DispatcherProvider taken from the calling scope; the definition
 * parameters are ignored.
 */
package app.paymentselection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.valvaTra.ValvaTraRepository;
import app.permission.visit.AppointmentReadinessRepository;
import app.permission.visit.PermissionViewModel;
import app.state.DispatcherProvider;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VisitPermissionRequestRepositoryDefinition extends Lambda<PermissionViewModel> implements Function2<Scope, DefinitionParameters, PermissionViewModel> {
    public static final VisitPermissionRequestRepositoryDefinition INSTANCE = new VisitPermissionRequestRepositoryDefinition();

    public VisitPermissionRequestRepositoryDefinition() {
        super(2);
    }

    @Override
    public PermissionViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Scope scope2 = (Scope) scope;
        // The readiness repository resolved here is a new instance each time, since its definition
        // is a factory. The resulting view model is itself registered as a factory and marked
        // through setIsViewModel.
        return new PermissionViewModel((AppointmentReadinessRepository) scope2.get(Reflection.getOrCreateKotlinClass(AppointmentReadinessRepository.class), null, null), (ValvaTraRepository) scope2.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (DispatcherProvider) scope2.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
