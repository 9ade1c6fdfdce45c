package valrato;

import app.valvaTra.AppExtensionsKt;

public final class ViewModelModule {
    /**
     * Built once when the class loads and shared by every user of this module.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule$default(false, false, ViewModelModuleDefinition.INSTANCE, 3);
}
