/*
 * Holds the Koin module built from LogoutModuleDefinition, created once when this class
 * initializes.
 */
package org.melvirio.virtualcare.accountsettings.listeners;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

public final class LogoutModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, LogoutModuleDefinition.INSTANCE);
}
