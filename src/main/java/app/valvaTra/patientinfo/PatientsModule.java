/*
 * Builds the Koin module for this screen once, from the body that PatientsModuleDefinition
 * provides.
 */
package app.valvaTra.patientinfo;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

public final class PatientsModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, PatientsModuleDefinition.INSTANCE);
}
