package app.payment;

import app.valvaTra.AppExtensionsKt;

/**
 * Built once, from PaymentModuleDefinition.INSTANCE.
 */
public final class PaymentModule {
    public static final g.b.b.k.a module = AppExtensionsKt.module(false, false, PaymentModuleDefinition.INSTANCE, 3);
}
