package app.allergy;

import app.valvaTra.AppExtensionsKt;

public final class AllergiesModule {
  /**
   * Built once when the class loads, from the definitions in AllergiesModuleDefinition.
   */
  public static final g.b.b.k.a allergiesModule = AppExtensionsKt.createModule$default(false, false, AllergiesModuleDefinition.instance, 3);
}
