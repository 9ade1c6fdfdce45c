package app.addcreditcard;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Registers PaymentViewModel under the Factory kind, with AddCardViewModelFactory as its builder,
 * and flags it as a view model.
 */
public final class PaymentModuleDefinition extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {
    public static final PaymentModuleDefinition INSTANCE = new PaymentModuleDefinition();

    public PaymentModuleDefinition() {
        super(1);
    }

    @Override
    public Object d(Object o) {
        g.b.b.k.a module = (g.b.b.k.a) o;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        AddCardViewModelFactory addCardViewModelFactory = AddCardViewModelFactory.INSTANCE;
        g.b.b.g.b definitionKind = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PaymentViewModel.class));
        beanDefinition.c(addCardViewModelFactory);
        beanDefinition.d(definitionKind);
        h0.d.a.a.a.G(false, false, 1, module, beanDefinition);
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return l0.k.a;
    }
}
