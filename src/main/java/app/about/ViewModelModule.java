/*
 * Exposes the Koin module holding the AwsdkViewModel definition, built once when this class is
 * initialized.
 */
package app.about;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class ViewModelModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, ViewModelModuleDefinition.definition);
}
