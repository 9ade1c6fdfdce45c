package app.valvaTra.triage;

import org.koin.core.module.Module;

import app.valvaTra.AppExtensionsKt;

/**
 * Holds the built module, whose definitions come from TriageModuleDefinition.
 */
public final class TriageModule {
    // dependency module for the triage screens
    public static final Module triageModule = AppExtensionsKt.createModule(false, false, TriageModuleDefinition.INSTANCE);
}
