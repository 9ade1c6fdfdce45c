/*
 * Holds the Koin module for this screen, built once from PaymentSelectionModuleConfig when the
 * class loads.
 */
package app.paymentselection;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class PaymentSelectionModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, PaymentSelectionModuleConfig.INSTANCE);
}
