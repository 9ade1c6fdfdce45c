/*
 * Koin module holding the registration definitions, created by createModule with both flags false.
 */
package app.registration;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class RegistrationModule {

  public static final Module module = AppExtensionsKt.createModule(false, false, RegistrationModuleDefinition.INSTANCE);
}
