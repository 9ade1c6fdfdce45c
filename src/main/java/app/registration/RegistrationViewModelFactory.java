/*
 * Koin definition function that builds a RegistrationViewModel from the RegistrationRepository,
 * AuthenticationRepository and DispatcherProvider in the calling scope.
 * RegistrationModuleDefinition registers it as a factory, so each resolution makes a new view
 * model over the shared single repository.
 */
package app.registration;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

/**
 * Creates the RegistrationViewModel from the dependencies resolved in the scope.
 */
public final class RegistrationViewModelFactory extends Lambda<RegistrationViewModel> implements Function2<Scope, DefinitionParameters, RegistrationViewModel> {

  public static final RegistrationViewModelFactory INSTANCE = new RegistrationViewModelFactory();

  public RegistrationViewModelFactory() {
    super(2);
  }

  @Override
  public final RegistrationViewModel invoke(Scope $receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each dependency is resolved by class with no qualifier or parameters, and the definition
    // parameters passed in are not used. A missing definition makes get fail.
    return new RegistrationViewModel(
        (RegistrationRepository) $receiver.get(Reflection.getOrCreateKotlinClass(RegistrationRepository.class), null, null),
        (AuthenticationRepository) $receiver.get(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null),
        (DispatcherProvider) $receiver.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)
    );
  }
}
