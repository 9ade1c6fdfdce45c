/*
 * Exposes the single Koin module that createModule builds from ModuleDefinition's registrations.
 */
package app.disclaimer;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class AppModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, ModuleDefinition.INSTANCE);
}
