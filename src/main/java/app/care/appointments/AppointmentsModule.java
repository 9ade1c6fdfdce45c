package app.care.appointments;

import app.valvaTra.AppExtensionsKt;

public final class AppointmentsModule {
    /**
     * Created once when the class loads; AppointmentsModuleConfigurer supplies every definition it
     * holds.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule(false, false, AppointmentsModuleConfigurer.INSTANCE, 3);
}
