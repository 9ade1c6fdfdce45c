package app.paymentselection;

import app.valvaTra.AppExtensionsKt;

import g.b.b.k.a;

/**
 * Holds this screen's definitions, as declared by PaymentSelectionModuleConfig.
 */
public final class PaymentSelectionModule {
    public static final a module = AppExtensionsKt.module(false, false, PaymentSelectionModuleConfig.INSTANCE, 3);
}
