package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new AppointmentsViewModel((AppointmentsRepository) scope.c(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null));
    }
}
