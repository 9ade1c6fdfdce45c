package app.practices;

import app.valvaTra.AppExtensionsKt;

/**
 * Built once, from PracticesModuleDefinition.INSTANCE.
 */
public final class PracticesModule {
    public static final g.b.b.k.a module = AppExtensionsKt.module(false, false, PracticesModuleDefinition.INSTANCE, 3);
}
