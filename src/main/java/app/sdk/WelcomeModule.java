/*
 * Exposes the Koin module with the welcome-flow definitions, created once when this class is
 * initialized.
 */
package app.sdk;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class WelcomeModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, WelcomeModuleDefinition.definition);
}
