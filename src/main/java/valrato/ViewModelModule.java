/*
 * Koin module for StartupViewModel, built once at class load from ViewModelModuleDefinition.
 */
package valrato;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

public final class ViewModelModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, ViewModelModuleDefinition.INSTANCE);
}
