/*
 * Holds the Koin module built from AccountInfoModuleDefinition, created once when this class
 * initializes.
 */
package org.melvirio.virtualcare.accountinfo2;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class AccountInfoModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, AccountInfoModuleDefinition.INSTANCE);
}
