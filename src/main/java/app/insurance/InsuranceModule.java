package app.insurance;

import app.valvaTra.AppExtensionsKt;

public final class InsuranceModule {
    /**
     * Built once, when the class is first loaded, from InsuranceModuleDefinition.
     */
    public static final g.b.b.k.a insuranceModule = AppExtensionsKt.module(false, false, InsuranceModuleDefinition.INSTANCE, 3);
}
