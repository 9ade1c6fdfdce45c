package app.registration;

import app.valvaTra.AppExtensionsKt;

public final class RegistrationModule {

  /**
   * The module is built once, when this class is loaded, from RegistrationModuleDefinition.
   */
  public static final g.b.b.k.a module = AppExtensionsKt.createModule$default(false, false, RegistrationModuleDefinition.INSTANCE, 3);
}
