package app.care.appointments;

import l0.q.c.j;

/**
 * Builds a new AppointmentsViewModel on every call from the AppointmentsRepository found in scope;
 * INSTANCE is reused.
 */
public final class AppointmentsViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, AppointmentsViewModel> {
    public static final AppointmentsViewModelDefinition INSTANCE = new AppointmentsViewModelDefinition();

    public AppointmentsViewModelDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public AppointmentsViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new AppointmentsViewModel((AppointmentsRepository) scope.c(l0.q.c.s.a(AppointmentsRepository.class), null, null));
    }
}
