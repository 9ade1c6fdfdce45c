/*
 * Fills a Koin module with one definition. PaymentViewModel is registered with
 * AddCardViewModelFactory as its builder and then marked as a view model definition. Koin runs
 * invoke once, when createModule in PaymentModule builds the module.
 */
package app.addcreditcard;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class PaymentModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final PaymentModuleDefinition INSTANCE = new PaymentModuleDefinition();

    public PaymentModuleDefinition() {
        // super(1) records the arity of the function, which matches the single Module parameter of
        // invoke.
        super(1);
    }

    @Override
    public Unit invoke(Module o) {
        Module module = o;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        AddCardViewModelFactory addCardViewModelFactory = AddCardViewModelFactory.INSTANCE;
        // Factory kind makes Koin call the builder on every request, so each lookup gets a new
        // PaymentViewModel rather than a shared one.
        Kind definitionKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PaymentViewModel.class));
        beanDefinition.setDefinition(addCardViewModelFactory);
        beanDefinition.setKind(definitionKind);
        // Options(false, false) turns off both creation at start and override, so the bean is
        // built only when first requested.
        module.declareDefinition(beanDefinition, new Options(false, false));
        // setIsViewModel is applied to the same BeanDefinition object that was just passed to
        // declareDefinition.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return Unit.INSTANCE;
    }
}
