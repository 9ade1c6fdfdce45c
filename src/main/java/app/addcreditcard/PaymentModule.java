/*
 * Exposes the Koin module for the add-card payment screen, built from the single definition set up
 * in PaymentModuleDefinition.
 */
package app.addcreditcard;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class PaymentModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, PaymentModuleDefinition.INSTANCE);
}
