/*
 * Holds the Koin module built from UpdateAccountInfoModuleDefinition, passing false for both
 * createModule flags.
 */
package app.accountupdate;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class UpdateAccountInfoModule {
  public static final Module module = AppExtensionsKt.createModule(false, false, UpdateAccountInfoModuleDefinition.instance);
}
