package app.paymentselection;

import kotlin.jvm.internal.Reflection;

import app.valvaTra.AppExtensionsKt;
import app.permission.visit.AppointmentReadinessRepository;
import app.permission.visit.PermissionViewModel;

import g.b.b.k.a;

/**
 * Registers four definitions, all with the Factory kind: the two repositories and the two view
 * models.
 */
public final class PaymentSelectionModuleConfig extends l0.q.c.k implements l0.q.b.l<a, l0.k> {
    public static final PaymentSelectionModuleConfig INSTANCE = new PaymentSelectionModuleConfig();

    public PaymentSelectionModuleConfig() {
        super(1);
    }

    @Override
    public Object d(Object o) {
        a receiver = (a) o;
        l0.q.b.p invoke = PaymentSelectionRepositoryDefinition.INSTANCE;
        g.b.b.g.b kind = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PaymentSelectionRepository.class));
        // Each definition is given its builder and kind, then added to the receiver.
        beanDefinition.c(invoke);
        beanDefinition.d(kind);
        h0.d.a.a.a.G(false, false, 1, receiver, beanDefinition);
        invoke = PaymentSelectionViewModelDefinition.INSTANCE;
        g.b.b.g.b kind2 = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PaymentSelectionViewModel.class));
        beanDefinition2.c(invoke);
        beanDefinition2.d(kind2);
        h0.d.a.a.a.G(false, false, 1, receiver, beanDefinition2);
        // Only the two view model definitions are flagged with setIsViewModel.
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        invoke = VisitPermissionRequestRepositoryDefinition.INSTANCE;
        // kind2 is reused here and below, so these also register as Factory.
        g.b.b.g.a beanDefinition3 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PermissionViewModel.class));
        beanDefinition3.c(invoke);
        beanDefinition3.d(kind2);
        h0.d.a.a.a.G(false, false, 1, receiver, beanDefinition3);
        AppExtensionsKt.setIsViewModel(beanDefinition3);
        invoke = VisitPermissionRequestDefinition.INSTANCE;
        g.b.b.g.a beanDefinition4 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AppointmentReadinessRepository.class));
        beanDefinition4.c(invoke);
        beanDefinition4.d(kind2);
        h0.d.a.a.a.G(false, false, 1, receiver, beanDefinition4);
        return l0.k.a;
    }
}
