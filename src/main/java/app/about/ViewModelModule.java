package app.about;

import app.valvaTra.AppExtensionsKt;

public final class ViewModelModule {
    /**
     * Built once, when the class loads, from ViewModelModuleDefinition.definition.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, ViewModelModuleDefinition.definition, 3);
}
