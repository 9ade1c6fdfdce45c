package app.paymentselection;

import kotlin.jvm.internal.Reflection;

import app.valvaTra.ValvaTraRepository;
import app.permission.visit.AppointmentReadinessRepository;
import app.permission.visit.PermissionViewModel;
import app.state.DispatcherProvider;

import g.b.b.o.a;

/**
 * Builds a PermissionViewModel from the readiness repository, core visit repository and dispatcher
 * provider.
 */
public final class VisitPermissionRequestRepositoryDefinition extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, PermissionViewModel> {
    public static final VisitPermissionRequestRepositoryDefinition INSTANCE = new VisitPermissionRequestRepositoryDefinition();

    public VisitPermissionRequestRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object b(Object scope, Object scopeContext) {
        // Dependencies are resolved by class with no qualifier; the second argument is unused.
        a scope2 = (a) scope;
        return new PermissionViewModel((AppointmentReadinessRepository) scope2.c(Reflection.getOrCreateKotlinClass(AppointmentReadinessRepository.class), null, null), (ValvaTraRepository) scope2.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (DispatcherProvider) scope2.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
