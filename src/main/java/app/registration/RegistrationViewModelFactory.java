package app.registration;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

/**
 * Creates the RegistrationViewModel from the dependencies resolved in the scope.
 */
public final class RegistrationViewModelFactory extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, RegistrationViewModel> {

  public static final RegistrationViewModelFactory INSTANCE = new RegistrationViewModelFactory();

  public RegistrationViewModelFactory() {
    super(2);
  }

  @Override
  public final RegistrationViewModel b(g.b.b.o.a $receiver, g.b.b.l.a it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call builds a new view model. All three dependencies are looked up by class on
    // $receiver, and it is not otherwise used.
    return new RegistrationViewModel(
        (RegistrationRepository) $receiver.c(Reflection.getOrCreateKotlinClass(RegistrationRepository.class), null, null),
        (AuthenticationRepository) $receiver.c(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null),
        (DispatcherProvider) $receiver.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
    );
  }
}
