package app.dependent.repository;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the dependents view model and repository into the given module.
 */
public final class DependentModuleDefinition extends Lambda implements Function1<g.b.b.k.a, Unit> {
    public static final DependentModuleDefinition INSTANCE = new DependentModuleDefinition();

    public DependentModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(g.b.b.k.a module) {
        // The view model definition is marked Factory and flagged as a view model after it is
        // added.
        DependentViewModelFactory viewModelFactory = DependentViewModelFactory.INSTANCE;
        g.b.b.g.b factoryKind = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.a(DependentViewModel.class));
        beanDefinition.c(viewModelFactory);
        beanDefinition.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, module, beanDefinition);
        AppExtensionsKt.setIsViewModel(beanDefinition);
        // The repository definition is marked Single; the view model factory asks scope for this
        // class.
        DependentRepositoryFactory repositoryFactory = DependentRepositoryFactory.INSTANCE;
        g.b.b.g.b singleKind = g.b.b.g.b.Single;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.a(DependentManagerRepository.class));
        beanDefinition2.c(repositoryFactory);
        beanDefinition2.d(singleKind);
        module.a(beanDefinition2, new g.b.b.g.c(false, false));
        // The return value carries no data.
        return Unit.INSTANCE;
    }
}
