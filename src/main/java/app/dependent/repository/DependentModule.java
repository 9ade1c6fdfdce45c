package app.dependent.repository;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

/**
 * Koin module that provides the dependents view model and repository
 */
public final class DependentModule {

    /**
     * Built once when this class loads, from the DependentModuleDefinition instance.
     */
    public static final Module dependentModule = AppExtensionsKt.createModule(false, false, DependentModuleDefinition.INSTANCE);

}
