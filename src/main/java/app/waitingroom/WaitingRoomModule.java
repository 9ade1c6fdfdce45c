/*
 * Exposes the Koin module for the waiting room, built from WaitingRoomModuleDefinition.
 */
package app.waitingroom;

import app.valvaTra.AppExtensionsKt;

import org.koin.core.module.Module;

public final class WaitingRoomModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, WaitingRoomModuleDefinition.INSTANCE);

}
