package app.vitals;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

/**
 * The module is built once, when this class is initialised.
 */
public final class VitalsModule {

     /**
     * Module that provides access to the required dependencies for the [VitalsFragment].
     */
    public static final Module vitalsModule =
        AppExtensionsKt.createModule(false, false, VitalsModuleDefinition.INSTANCE);
}
