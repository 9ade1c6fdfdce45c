package app.login;

import app.valvaTra.AppExtensionsKt;

public final class LoginModule {
    /**
     * Built once when the class loads from LoginModuleDefinition and shared by every user.
     */
    public static final g.b.b.k.a module = AppExtensionsKt.createModule$default(false, false, LoginModuleDefinition.INSTANCE, 3);
}
