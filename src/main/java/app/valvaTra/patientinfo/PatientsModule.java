package app.valvaTra.patientinfo;

import app.valvaTra.AppExtensionsKt;

public final class PatientsModule {
    /**
     * Built once, when this class is loaded, from PatientsModuleDefinition.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.module(false, false, PatientsModuleDefinition.INSTANCE, 3);
}
