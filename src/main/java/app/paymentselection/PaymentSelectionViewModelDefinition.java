package app.paymentselection;

import kotlin.jvm.internal.Reflection;

import app.valvaTra.ValvaTraRepository;
import app.permission.visit.AppointmentReadinessRepository;
import app.state.DispatcherProvider;

import g.b.b.o.a;

public final class PaymentSelectionViewModelDefinition extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, PaymentSelectionViewModel> {
    public static final PaymentSelectionViewModelDefinition INSTANCE = new PaymentSelectionViewModelDefinition();

    public PaymentSelectionViewModelDefinition() {
        super(2);
    }

    /**
     * Resolves the core visit repository, payment selection repository, readiness repository and
     * dispatcher provider by class with no qualifier, in constructor order; the second argument is
     * unused.
     */
    @Override
    public Object b(Object scope, Object scopeContext) {
        a scope2 = (a) scope;
        return new PaymentSelectionViewModel((ValvaTraRepository) scope2.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (PaymentSelectionRepository) scope2.c(Reflection.getOrCreateKotlinClass(PaymentSelectionRepository.class), null, null), (AppointmentReadinessRepository) scope2.c(Reflection.getOrCreateKotlinClass(AppointmentReadinessRepository.class), null, null), (DispatcherProvider) scope2.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
