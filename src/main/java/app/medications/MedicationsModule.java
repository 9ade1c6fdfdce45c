package app.medications;

import app.valvaTra.AppExtensionsKt;

public final class MedicationsModule {
    /**
     * Built once, when the class loads, from MedicationsModuleDefinition's declarations.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, MedicationsModuleDefinition.INSTANCE, 3);
}
