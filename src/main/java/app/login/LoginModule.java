/*
 * Koin module for login, built once at class load from LoginModuleDefinition.
 */
package app.login;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class LoginModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, LoginModuleDefinition.INSTANCE);
}
