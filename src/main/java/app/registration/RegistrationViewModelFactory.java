package app.registration;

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
    l0.q.c.j.e($receiver, "$receiver");
    l0.q.c.j.e(it, "it");
    // Each call builds a new view model. All three dependencies are looked up by class on
    // $receiver, and it is not otherwise used.
    return new RegistrationViewModel(
        (RegistrationRepository) $receiver.c(l0.q.c.s.a(RegistrationRepository.class), null, null),
        (AuthenticationRepository) $receiver.c(l0.q.c.s.a(AuthenticationRepository.class), null, null),
        (DispatcherProvider) $receiver.c(l0.q.c.s.a(DispatcherProvider.class), null, null)
    );
  }
}
