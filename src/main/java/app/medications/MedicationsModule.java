/*
 * Holds the Koin module for the medications feature, built from MedicationsModuleDefinition when
 * the class is initialized.
 */
package app.medications;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class MedicationsModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, MedicationsModuleDefinition.INSTANCE);
}
