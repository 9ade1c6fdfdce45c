package app.addcreditcard;

import app.valvaTra.AppExtensionsKt;

public final class PaymentModule {
    /**
     * Built once, when the class loads, from PaymentModuleDefinition.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, PaymentModuleDefinition.INSTANCE, 3);
}
