package org.melvirio.virtualcare.visits;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the ToggleFlag from the Koin instance of these callbacks each time invoke() runs; the
 * fragment reads it as loadingController.
 */
public final class VisitsAnalyticsLazy extends Lambda implements a<ToggleFlag> {
    public final ComponentCallbacks callbacks;

    public VisitsAnalyticsLazy(ComponentCallbacks componentCallbacks, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return AppExtensionsKt.getKoinInstance(this.callbacks).b_4.c(Reflection.getOrCreateKotlinClass(ToggleFlag.class),
                null, null);
    }
}
