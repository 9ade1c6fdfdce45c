/*
 * Exposes the Koin module for this feature, built once from the shared module definition.
 */
package app.medicalconditions;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

public final class MedicalConditionsModule {
  public static final Module module = AppExtensionsKt.createModule(false, false, ConditionsModuleDefinition.instance);
}
