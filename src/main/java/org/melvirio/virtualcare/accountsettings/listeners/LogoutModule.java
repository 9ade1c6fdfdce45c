package org.melvirio.virtualcare.accountsettings.listeners;

import app.valvaTra.AppExtensionsKt;

public final class LogoutModule {
    /**
     * Module holding the LogoutViewModel definition described by LogoutModuleDefinition.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.module(false, false, LogoutModuleDefinition.INSTANCE, 3);
}
