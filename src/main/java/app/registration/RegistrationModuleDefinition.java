/*
 * Module builder that adds three definitions to the given Koin module: RegistrationViewModel as a
 * factory marked as a view model, and ToggleState and RegistrationRepository as singles. Each one
 * is keyed only by its class, without a qualifier.
 */
package app.registration;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Declares the registration view model as a factory and the toggle state and registration repository as singles.
 */
public final class RegistrationModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

  public static final RegistrationModuleDefinition INSTANCE = new RegistrationModuleDefinition();

  public RegistrationModuleDefinition() {
    super(1);
  }

  @Override
  public Unit invoke(Module moduleBuilder) {
    Module receiver = moduleBuilder;
    Intrinsics.checkNotNullParameter(receiver, "$receiver");

    RegistrationViewModelFactory factory = RegistrationViewModelFactory.INSTANCE;
    Kind kind = Kind.Factory;
    // Factory kind means every resolution runs RegistrationViewModelFactory again and gets a new
    // view model.
    BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class));
    beanDefinition.setDefinition(factory);
    beanDefinition.setKind(kind);
    receiver.declareDefinition(beanDefinition, new Options(false, false));
    // Marks as a view model the same definition object that was just declared.
    AppExtensionsKt.setIsViewModel(beanDefinition);

    ToggleStateFactory factory1 = ToggleStateFactory.INSTANCE;
    // Single kind makes Koin call the factory once and hand every requester that same ToggleState.
    Kind kind1 = Kind.Single;
    BeanDefinition beanDefinition1 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ToggleState.class));
    beanDefinition1.setDefinition(factory1);
    beanDefinition1.setKind(kind1);
    receiver.declareDefinition(beanDefinition1, new Options(false, false));

    AuthRepositoryFactory factory2 = AuthRepositoryFactory.INSTANCE;
    BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RegistrationRepository.class));
    beanDefinition2.setDefinition(factory2);
    // Reuses the Single kind, so every view model built by RegistrationViewModelFactory receives
    // the same repository instance.
    beanDefinition2.setKind(kind1);
    receiver.declareDefinition(beanDefinition2, new Options(false, false));
    return Unit.INSTANCE;
  }
}
