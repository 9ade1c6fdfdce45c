package app.sdk;

import app.valvaTra.AppExtensionsKt;

public final class WelcomeModule {
    /**
     * Built once, when the class loads, from WelcomeModuleDefinition.definition.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, WelcomeModuleDefinition.definition, 3);
}
