/*
 * Koin definition function that builds an UpcomingAppointmentDetailViewModel from three
 * dependencies resolved from the given scope: AppointmentsRepository, ValvaTraRepository and
 * DispatcherProvider. Each is looked up by class with no qualifier or parameters. It is registered
 * as a factory flagged as a view model, and the repository it receives is the same single instance
 * that AppointmentsViewModel uses.
 */
package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.visit.upcomingdetail.coroutines.UpcomingAppointmentDetailViewModel;
import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class ScreenViewModelDefinition extends Lambda<UpcomingAppointmentDetailViewModel> implements Function2<Scope, DefinitionParameters, UpcomingAppointmentDetailViewModel> {
    public static final ScreenViewModelDefinition INSTANCE = new ScreenViewModelDefinition();

    public ScreenViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public UpcomingAppointmentDetailViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // The arguments are resolved left to right, and if any of the three has no definition the
        // lookup fails before the view model is built.
        return new UpcomingAppointmentDetailViewModel((AppointmentsRepository) scope.get(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null),
                (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
