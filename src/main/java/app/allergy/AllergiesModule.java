/*
 * Exposes the allergies dependency-injection module, built once from the definition lambda when
 * the class loads.
 */
package app.allergy;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class AllergiesModule {
  public static final Module allergiesModule = AppExtensionsKt.createModule(false, false, AllergiesModuleDefinition.instance);
}
