/*
 * Holds the Koin module built once from AppModuleDefinition, with both createModule flags set to
 * false.
 */
package app.main;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

public final class AppModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, AppModuleDefinition.INSTANCE);
}
