package app.valvaTra.triage;

import g.b.b.k.a;

import app.valvaTra.AppExtensionsKt;

/**
 * Holds the built module, whose definitions come from TriageModuleDefinition.
 */
public final class TriageModule {
    // dependency module for the triage screens
    public static final a triageModule = AppExtensionsKt.createModule(false, false, TriageModuleDefinition.INSTANCE, 3);
}
