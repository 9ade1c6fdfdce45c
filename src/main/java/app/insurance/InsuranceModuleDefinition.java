/*
 * Koin module body that registers three definitions: EligibilityViewModel and
 * SubscriptionViewModel as factories marked as view models, and InsuranceRepository as a single.
 * Each definition function resolves its dependencies from the scope only when invoked, so both
 * view models receive the one shared InsuranceRepository. Because resolution is deferred,
 * declaring the repository after the view models that need it does no harm.
 */
package app.insurance;

import app.valvaTra.AppExtensionsKt;
import app.eligibility.EligibilityViewModel;
import app.insurance.viewmodel.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class InsuranceModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final InsuranceModuleDefinition INSTANCE = new InsuranceModuleDefinition();

    public InsuranceModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        InsuranceViewModelDefinition eligibilityDefinition = InsuranceViewModelDefinition.INSTANCE;
        Kind factory = Kind.Factory;
        // Each BeanDefinition is keyed by the Kotlin class it produces, which is the type callers
        // ask the container for.
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(EligibilityViewModel.class));
        beanDefinition.setDefinition(eligibilityDefinition);
        // Factory kind: a new EligibilityViewModel is built on every resolution, not cached.
        beanDefinition.setKind(factory);
        moduleBuilder.declareDefinition(beanDefinition, new Options(false, false));
        // The view model mark is applied after declaration; the repository bean below gets no such
        // mark.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        InsuranceRepositoryDefinition subscriptionDefinition = InsuranceRepositoryDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class));
        beanDefinition2.setDefinition(subscriptionDefinition);
        beanDefinition2.setKind(factory);
        moduleBuilder.declareDefinition(beanDefinition2, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        InsuranceDataSourceDefinition repositoryDefinition = InsuranceDataSourceDefinition.INSTANCE;
        // Single kind: one InsuranceRepository is created on first request and then reused by both
        // view model factories.
        Kind singleKind = Kind.Single;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InsuranceRepository.class));
        beanDefinition3.setDefinition(repositoryDefinition);
        beanDefinition3.setKind(singleKind);
        moduleBuilder.declareDefinition(beanDefinition3, new Options(false, false));
        return Unit.INSTANCE;
    }
}
