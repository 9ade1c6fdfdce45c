/*
 * Koin module body that registers two definitions on the Module it receives. ConditionsViewModel
 * is a Factory, so each lookup builds a new view model, and ConditionsRepository is a Single, so
 * one repository instance is shared by every view model that asks for it. Each definition gets its
 * builder lambda, its kind and default options before being declared.
 */
package app.medicalconditions;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import kotlin.Unit;

/**
 * Declares the view model as a factory and the repository as a single
 */
public final class ConditionsModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
  public static final ConditionsModuleDefinition instance = new ConditionsModuleDefinition();

  public ConditionsModuleDefinition() {
    super(1);
  }

  @Override
  public Unit invoke(Module receiver) {
    Module module = (Module) receiver;
    Intrinsics.checkNotNullParameter(module, "$receiver");
    ConditionsViewModelDefinition conditionsViewModelDefinition = ConditionsViewModelDefinition.instance;
    Kind kind = Kind.Factory;
    BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConditionsViewModel.class));
    beanDefinition.setDefinition(conditionsViewModelDefinition);
    beanDefinition.setKind(kind);
    module.declareDefinition(beanDefinition, new Options(false, false));
    // Only the view model definition is marked as a view model; the repository definition below is
    // declared without this step.
    AppExtensionsKt.setIsViewModel(beanDefinition);
    ConditionsRepositoryDefinition conditionsRepositoryDefinition = ConditionsRepositoryDefinition.instance;
    Kind kind2 = Kind.Single;
    BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConditionsRepository.class));
    beanDefinition2.setDefinition(conditionsRepositoryDefinition);
    beanDefinition2.setKind(kind2);
    module.declareDefinition(beanDefinition2, new Options(false, false));
    return Unit.INSTANCE;
  }
}
