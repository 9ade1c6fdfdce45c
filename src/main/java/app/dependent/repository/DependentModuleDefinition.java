/*
 * When invoked with a module, registers two Koin definitions: DependentViewModel as a factory,
 * built anew on each request, and DependentManagerRepository as a single shared instance. Each
 * build lambda resolves its constructor arguments from the scope.
 */
package app.dependent.repository;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class DependentModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Keeps no state, so one shared instance serves as the module's build lambda.
     */
    public static final DependentModuleDefinition INSTANCE = new DependentModuleDefinition();

    public DependentModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        DependentViewModelFactory viewModelFactory = DependentViewModelFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DependentViewModel.class));
        beanDefinition.setDefinition(viewModelFactory);
        beanDefinition.setKind(factoryKind);
        // Options(false, false) means the definition is not created at start and does not override
        // an existing one.
        module.declareDefinition(beanDefinition, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition);
        DependentRepositoryFactory repositoryFactory = DependentRepositoryFactory.INSTANCE;
        Kind singleKind = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DependentManagerRepository.class));
        beanDefinition2.setDefinition(repositoryFactory);
        beanDefinition2.setKind(singleKind);
        module.declareDefinition(beanDefinition2, new Options(false, false));
        return Unit.INSTANCE;
    }
}
