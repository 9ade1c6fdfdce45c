package app.disclaimer;

import app.valvaTra.AppExtensionsKt;

public final class AppModule {
    /**
     * Built once, when this class initializes, from ModuleDefinition.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, ModuleDefinition.INSTANCE, 3);
}
