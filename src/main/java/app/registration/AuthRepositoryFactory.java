package app.registration;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;

/**
 * A factory that creates the RegistrationRepository from the SdkBridge resolved in the scope.
 */
public final class AuthRepositoryFactory extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, RegistrationRepository> {

  public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

  public AuthRepositoryFactory() {
    super(2);
  }

  @Override
  public RegistrationRepository b(g.b.b.o.a $receiver, g.b.b.l.a it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // The SdkBridge looked up by class on $receiver is the repository's only dependency. Each call
    // builds a new repository.
    return new RegistrationRepository((SdkBridge) $receiver.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
  }
}
