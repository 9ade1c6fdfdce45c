package app.main;

import app.valvaTra.AppExtensionsKt;

public final class AppModule {
    /**
     * Built once at class load; AppModuleDefinition supplies the view model registration.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, AppModuleDefinition.INSTANCE, 3);
}
