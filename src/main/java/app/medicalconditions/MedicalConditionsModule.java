package app.medicalconditions;

import app.valvaTra.AppExtensionsKt;

public final class MedicalConditionsModule {
  /**
   * Built once when the class loads, from ConditionsModuleDefinition.
   */
  public static final g.b.b.k.a module = AppExtensionsKt.createModule$default(false, false, ConditionsModuleDefinition.instance, 3);
}
