package app.accountupdate;

import app.valvaTra.AppExtensionsKt;

public final class UpdateAccountInfoModule {
  /**
   * Module built from UpdateAccountInfoModuleDefinition, which registers both view model
   * definitions.
   */
  public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, UpdateAccountInfoModuleDefinition.instance, 3);
}
