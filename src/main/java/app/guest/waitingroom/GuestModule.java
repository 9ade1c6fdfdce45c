/*
 * Holds the Koin module for the guest waiting room, built once from GuestModuleConfig when the
 * class loads.
 */
package app.guest.waitingroom;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class GuestModule {
    public static final Module guestModule = AppExtensionsKt.createModule(false, false,
            GuestModuleConfig.INSTANCE);

}
