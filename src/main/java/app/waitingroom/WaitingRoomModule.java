package app.waitingroom;

import app.valvaTra.AppExtensionsKt;

public final class WaitingRoomModule {
    /**
     * Built once, when the class loads, from WaitingRoomModuleDefinition.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, WaitingRoomModuleDefinition.INSTANCE, 3);

}
