/*
 * Registers four Koin factory definitions with the module it receives: PaymentSelectionRepository,
 * PaymentSelectionViewModel, PermissionViewModel and AppointmentReadinessRepository. Each is built
 * by its matching Definition lambda. Because every kind is Factory, each lookup builds a new
 * instance, so two view models never share a repository or its LiveData. The two view model
 * entries are also passed to setIsViewModel after they are declared.
 */
package app.paymentselection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.valvaTra.AppExtensionsKt;
import app.permission.visit.AppointmentReadinessRepository;
import app.permission.visit.PermissionViewModel;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class PaymentSelectionModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final PaymentSelectionModuleConfig INSTANCE = new PaymentSelectionModuleConfig();

    public PaymentSelectionModuleConfig() {
        super(1);
    }

    @Override
    public Unit invoke(Module o) {
        Module receiver = (Module) o;
        Function2 invoke = PaymentSelectionRepositoryDefinition.INSTANCE;
        Kind kind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PaymentSelectionRepository.class));
        beanDefinition.setDefinition(invoke);
        beanDefinition.setKind(kind);
        // Options(false, false) is passed for every entry in this module.
        receiver.declareDefinition(beanDefinition, new Options(false, false));
        invoke = PaymentSelectionViewModelDefinition.INSTANCE;
        Kind kind2 = Kind.Factory;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PaymentSelectionViewModel.class));
        beanDefinition2.setDefinition(invoke);
        beanDefinition2.setKind(kind2);
        receiver.declareDefinition(beanDefinition2, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        // This lambda builds the PermissionViewModel that is registered just below.
        invoke = VisitPermissionRequestRepositoryDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PermissionViewModel.class));
        beanDefinition3.setDefinition(invoke);
        // kind2 still holds Kind.Factory, so the last two entries are factories as well.
        beanDefinition3.setKind(kind2);
        receiver.declareDefinition(beanDefinition3, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition3);
        invoke = VisitPermissionRequestDefinition.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppointmentReadinessRepository.class));
        beanDefinition4.setDefinition(invoke);
        beanDefinition4.setKind(kind2);
        receiver.declareDefinition(beanDefinition4, new Options(false, false));
        return Unit.INSTANCE;
    }
}
