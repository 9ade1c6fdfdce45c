package app.guest.waitingroom;

import app.valvaTra.AppExtensionsKt;

public final class GuestModule {
    /**
     * Holds the waiting-room definitions that GuestModuleConfig declares.
     */
    public static final g.b.b.k.a guestModule = AppExtensionsKt.module(false, false,
            GuestModuleConfig.INSTANCE, 3);

}
