/*
 * Registers the allergies types in a Koin module: a factory definition for the view model, flagged
 * as a view model, and a single definition for the repository. The lambda is applied to a module
 * builder. Each bean names its class, gets its creating lambda and kind, and is declared with
 * options built from two false flags.
 */
package app.allergy;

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

public final class AllergiesModuleDefinition extends Lambda<Unit> implements Function1<Module,Unit> {
  /**
   * One shared lambda instance is handed to the module builder.
   */
  public static final AllergiesModuleDefinition instance = new AllergiesModuleDefinition();

  public AllergiesModuleDefinition() {
    super(1);
  }

  @Override // kotlin.jvm.functions.Function1
  public Unit invoke(Module obj) {
    Module moduleBuilder = (Module)obj;
    // A null module throws here, before any definition is declared.
    Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
    // View model: a new instance for every request
    BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AllergiesViewModel.class));
    beanDefinition.setDefinition(AllergiesViewModelFactory.instance);
    // Factory kind means each request for the view model builds a new one through its factory.
    beanDefinition.setKind(Kind.Factory);
    moduleBuilder.declareDefinition(beanDefinition, new Options(false, false));
    AppExtensionsKt.setIsViewModel(beanDefinition);
    // Repository: one shared instance
    BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AllergiesRepository.class));
    beanDefinition2.setDefinition(AllergiesRepositoryFactory.instance);
    // Single kind means every view model built here receives the same repository instance.
    beanDefinition2.setKind(Kind.Single);
    moduleBuilder.declareDefinition(beanDefinition2, new Options(false, false));
    return Unit.INSTANCE;
  }
}
