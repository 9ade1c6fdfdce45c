/*
 * Fills the payment Koin module with two definitions. PaymentViewModel is a factory built by
 * PaymentViewModelCreator and marked as a view model. PaymentManager is a single built by
 * PaymentManagerCreator. The view model creator resolves PaymentManager from the scope, so the
 * second definition must be loaded for the first to be created, and every view model gets the same
 * manager.
 */
package app.payment;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import kotlin.Unit;

public final class PaymentModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final PaymentModuleDefinition INSTANCE = new PaymentModuleDefinition();

    public PaymentModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module moduleBuilder) {
        Module moduleBuilder2 = moduleBuilder;
        Intrinsics.checkNotNullParameter(moduleBuilder2, "$receiver");
        PaymentViewModelCreator paymentViewModelCreator = PaymentViewModelCreator.INSTANCE;
        Kind definitionKind = Kind.Factory;
        // The null qualifier and scope name leave the definition keyed by its class alone, which
        // is how both creators look it up with scope.get.
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PaymentViewModel.class));
        beanDefinition.setDefinition(paymentViewModelCreator);
        beanDefinition.setKind(definitionKind);
        moduleBuilder2.declareDefinition(beanDefinition, new Options(false, false));
        // Marks the definition after it has been declared, on the same object the module now
        // holds.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        PaymentManagerCreator paymentManagerCreator = PaymentManagerCreator.INSTANCE;
        Kind definitionKind2 = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PaymentManager.class));
        beanDefinition2.setDefinition(paymentManagerCreator);
        beanDefinition2.setKind(definitionKind2);
        moduleBuilder2.declareDefinition(beanDefinition2, new Options(false, false));
        return Unit.INSTANCE;
    }
}
