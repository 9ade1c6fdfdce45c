package org.melvirio.virtualcare.accountinfo2;

import app.valvaTra.AppExtensionsKt;

public final class AccountInfoModule {
    /**
     * Module holding the AccountInfoViewModel definition described by AccountInfoModuleDefinition.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.module(false, false, AccountInfoModuleDefinition.INSTANCE, 3);
}
