/*
 * Koin module holding the payment definitions that PaymentModuleDefinition declares.
 */
package app.payment;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

public final class PaymentModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, PaymentModuleDefinition.INSTANCE);
}
