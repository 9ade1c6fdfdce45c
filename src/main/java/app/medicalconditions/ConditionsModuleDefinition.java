package app.medicalconditions;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Declares the view model as a factory and the repository as a single
 */
public final class ConditionsModuleDefinition extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {
  public static final ConditionsModuleDefinition instance = new ConditionsModuleDefinition();

  public ConditionsModuleDefinition() {
    super(1);
  }

  @Override
  public Object d(Object receiver) {
    g.b.b.k.a module = (g.b.b.k.a) receiver;
    Intrinsics.checkNotNullParameter(module, "$receiver");
    ConditionsViewModelDefinition conditionsViewModelDefinition = ConditionsViewModelDefinition.instance;
    // The view model is declared with kind Factory. The definition is set before the kind, and
    // both are set before the bean is added to module.
    g.b.b.g.b kind = g.b.b.g.b.Factory;
    g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ConditionsViewModel.class));
    beanDefinition.c(conditionsViewModelDefinition);
    beanDefinition.d(kind);
    h0.d.a.a.a.G(false, false, 1, module, beanDefinition);
    // This runs after the bean is already added.
    AppExtensionsKt.setIsViewModel(beanDefinition);
    ConditionsRepositoryDefinition conditionsRepositoryDefinition = ConditionsRepositoryDefinition.instance;
    // The repository uses kind Single. Any conditions list it keeps is shared by every view model
    // that resolves it.
    g.b.b.g.b kind2 = g.b.b.g.b.Single;
    g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ConditionsRepository.class));
    beanDefinition2.c(conditionsRepositoryDefinition);
    beanDefinition2.d(kind2);
    module.a(beanDefinition2, new g.b.b.g.c(false, false));
    return l0.k.a;
  }
}
