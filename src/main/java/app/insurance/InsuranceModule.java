/*
 * Holds the Koin module whose declarations InsuranceModuleDefinition supplies; it is built once,
 * when this class is loaded.
 */
package app.insurance;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

public final class InsuranceModule {
    public static final Module insuranceModule = AppExtensionsKt.createModule(false, false, InsuranceModuleDefinition.INSTANCE);
}
