/*
 * Holds the appointments feature's Koin module, built once from AppointmentsModuleConfigurer when
 * the class loads.
 */
package app.care.appointments;

import app.valvaTra.AppExtensionsKt;
import org.koin.core.module.Module;

public final class AppointmentsModule {
    public static final Module module = AppExtensionsKt.createModule(false, false, AppointmentsModuleConfigurer.INSTANCE);
}
