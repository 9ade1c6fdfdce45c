package app.care.appointments;

import app.visit.upcomingdetail.coroutines.UpcomingAppointmentDetailViewModel;
import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import l0.q.c.j;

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
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new UpcomingAppointmentDetailViewModel((AppointmentsRepository) scope.c(l0.q.c.s.a(AppointmentsRepository.class), null, null),
                (ValvaTraRepository) scope.c(l0.q.c.s.a(ValvaTraRepository.class), null, null),
                (DispatcherProvider) scope.c(l0.q.c.s.a(DispatcherProvider.class), null, null));
    }
}
