package org.melvirio.virtualcare.accountsettings.listeners;

import app.disclaimer.Callback;
import app.care.appointments.AppointmentsRepository;
import app.pharmacy.search.PharmacyRepository;
import app.inbox.MessagesRepository;
import app.insurance.InsuranceRepository;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a LogoutViewModel whose handlers are the messages, appointments, pharmacy and insurance
 * repositories.
 */
public final class LogoutViewModelFactoryInit extends Lambda
        implements p<g.b.b.o.a, g.b.b.l.a, LogoutViewModel> {
    public static final LogoutViewModelFactoryInit INSTANCE = new LogoutViewModelFactoryInit();

    public LogoutViewModelFactoryInit() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        g.b.b.o.a scope = (g.b.b.o.a) o;
        g.b.b.l.a scopeContext = (g.b.b.l.a) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Each resolved repository must implement Callback, or the cast throws ClassCastException.
        return new LogoutViewModel(l0.l.d.m(new Callback[]{
                (Callback) scope.c(Reflection.getOrCreateKotlinClass(MessagesRepository.class), null, null),
                (Callback) scope.c(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null),
                (Callback) scope.c(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (Callback) scope.c(Reflection.getOrCreateKotlinClass(InsuranceRepository.class), null, null)
        }));
    }
}
