package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.visit.upcomingdetail.coroutines.UpcomingAppointmentDetailViewModel;
import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an UpcomingAppointmentDetailViewModel. All three constructor arguments must be resolvable
 * in scope, including AppointmentsRepository from this module.
 */
public final class ScreenViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, UpcomingAppointmentDetailViewModel> {
    public static final ScreenViewModelDefinition INSTANCE = new ScreenViewModelDefinition();

    public ScreenViewModelDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public UpcomingAppointmentDetailViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new UpcomingAppointmentDetailViewModel((AppointmentsRepository) scope.c(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null),
                (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
