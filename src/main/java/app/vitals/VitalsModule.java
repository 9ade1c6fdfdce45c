package app.vitals;

import app.valvaTra.AppExtensionsKt;

/**
 * The module is built once, when this class is initialised.
 */
public final class VitalsModule {

     /**
     * Module that provides access to the required dependencies for the [VitalsFragment].
     */
    public static final g.b.b.k.a vitalsModule =
        AppExtensionsKt.createModule(false, false, VitalsModuleDefinition.INSTANCE, 3);
}
