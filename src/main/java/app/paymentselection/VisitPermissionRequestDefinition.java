package app.paymentselection;

import kotlin.jvm.internal.Reflection;

import app.disclaimer.SdkBridge;
import app.permission.visit.AppointmentReadinessRepository;

import g.b.b.o.a;

public final class VisitPermissionRequestDefinition extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, AppointmentReadinessRepository> {
    public static final VisitPermissionRequestDefinition INSTANCE = new VisitPermissionRequestDefinition();

    public VisitPermissionRequestDefinition() {
        super(2);
    }

    /**
     * Builds the AppointmentReadinessRepository from SdkBridge alone, resolved by class with no
     * qualifier; the second argument is unused.
     */
    @Override
    public Object b(Object scope, Object scopeContext) {
        a scope2 = (a) scope;
        return new AppointmentReadinessRepository((SdkBridge) scope2.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
