package app.registration;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.AppExtensionsKt;

/**
 * Declares the registration view model as a factory and the toggle state and registration repository as singles.
 */
public final class RegistrationModuleDefinition extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {

  public static final RegistrationModuleDefinition INSTANCE = new RegistrationModuleDefinition();

  public RegistrationModuleDefinition() {
    super(1);
  }

  @Override
  public l0.k d(g.b.b.k.a moduleBuilder) {
    g.b.b.k.a receiver = moduleBuilder;
    Intrinsics.checkNotNullParameter(receiver, "$receiver");

    // The view model uses kind Factory and is also marked as a view model; the other two
    // definitions are not.
    RegistrationViewModelFactory factory = RegistrationViewModelFactory.INSTANCE;
    g.b.b.g.b kind = g.b.b.g.b.Factory;
    g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class));
    beanDefinition.c(factory);
    beanDefinition.d(kind);
    receiver.a(beanDefinition, new g.b.b.g.c(false, false));
    AppExtensionsKt.setIsViewModel(beanDefinition);

    ToggleStateFactory factory1 = ToggleStateFactory.INSTANCE;
    // kind1 is reused for the repository below. Changing it changes the kind of both ToggleState
    // and RegistrationRepository.
    g.b.b.g.b kind1 = g.b.b.g.b.Single;
    g.b.b.g.a beanDefinition1 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ToggleState.class));
    beanDefinition1.c(factory1);
    beanDefinition1.d(kind1);
    receiver.a(beanDefinition1, new g.b.b.g.c(false, false));

    AuthRepositoryFactory factory2 = AuthRepositoryFactory.INSTANCE;
    g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(RegistrationRepository.class));
    beanDefinition2.c(factory2);
    beanDefinition2.d(kind1);
    receiver.a(beanDefinition2, new g.b.b.g.c(false, false));
    return l0.k.a;
  }
}
