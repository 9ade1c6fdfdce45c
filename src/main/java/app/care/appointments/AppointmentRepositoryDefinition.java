package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.disclaimer.SdkBridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an AppointmentsRepository from the SdkBridge found in scope; the module registers it with
 * the Single kind.
 */
public final class AppointmentRepositoryDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, AppointmentsRepository> {
    public static final AppointmentRepositoryDefinition INSTANCE = new AppointmentRepositoryDefinition();

    public AppointmentRepositoryDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public AppointmentsRepository b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new AppointmentsRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
