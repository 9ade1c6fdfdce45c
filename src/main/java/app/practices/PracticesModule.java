/*
 * Koin module holding the practices definitions that PracticesModuleDefinition declares.
 */
package app.practices;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class PracticesModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, PracticesModuleDefinition.INSTANCE);
}
