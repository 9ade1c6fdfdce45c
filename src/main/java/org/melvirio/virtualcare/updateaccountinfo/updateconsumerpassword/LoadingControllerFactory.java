package org.melvirio.virtualcare.updateaccountinfo.updateconsumerpassword;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the ToggleFlag from the Koin container of the given component.
public final class LoadingControllerFactory extends Lambda implements Function0<ToggleFlag> {
    public final ComponentCallbacks componentCallbacks;

    /**
     * qualifier and parameters are accepted but ignored. The lookup in invoke() always uses no
     * qualifier and no parameters.
     */
    public LoadingControllerFactory(ComponentCallbacks componentCallbacks, g.b.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Each call performs a new Koin lookup. The fragment wraps this in a Lazy so the lookup
        // happens once per fragment.
        return AppExtensionsKt.getKoinInstance(this.componentCallbacks).b_4.c(Reflection.a(ToggleFlag.class), null, null);
    }
}
