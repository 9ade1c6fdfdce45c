package org.melvirio.virtualcare.accountsettings.listeners;

import app.valvaTra.AppExtensionsKt;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Describes LogoutViewModel for the module builder.
 */
public final class LogoutModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {

    public static final LogoutModuleDefinition INSTANCE = new LogoutModuleDefinition();

    public LogoutModuleDefinition() {
        super(1);
    }

    @Override
    public Object d(Object o) {
        g.b.b.k.a moduleBuilder = (g.b.b.k.a) o;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        final LogoutViewModelFactoryInit logoutViewModelFactoryInit = LogoutViewModelFactoryInit.INSTANCE;
        g.b.b.g.b definitionKind = g.b.b.g.b.Factory;
        // The definition gets LogoutViewModelFactoryInit as its factory and kind Factory before it
        // is added to the builder and registered.
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(LogoutViewModel.class));
        beanDefinition.c(logoutViewModelFactoryInit);
        beanDefinition.d(definitionKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition);
        AppExtensionsKt.registerDefinition(beanDefinition);
        return l0.k.a;
    }
}
