/*
 * Koin definition function that builds a RegistrationRepository around the SdkBridge found in the
 * calling scope. RegistrationModuleDefinition registers the shared INSTANCE as a single, so the
 * repository is built once and reused.
 */
package app.registration;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.disclaimer.SdkBridge;

/**
 * A factory that creates the RegistrationRepository from the SdkBridge resolved in the scope.
 */
public final class AuthRepositoryFactory extends Lambda<RegistrationRepository> implements Function2<Scope, DefinitionParameters, RegistrationRepository> {

  public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

  public AuthRepositoryFactory() {
    super(2);
  }

  @Override
  public RegistrationRepository invoke(Scope $receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolves SdkBridge by class with no qualifier or parameters. If the scope has no such
    // definition, the get call fails and no repository is built.
    return new RegistrationRepository((SdkBridge) $receiver.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
  }
}
