package org.melvirio.virtualcare.dependentInfo;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import l0.q.c.s;

public final class DependentServiceProvider extends Lambda implements a<ToggleFlag> {
    public final ComponentCallbacks owner;

    public DependentServiceProvider(ComponentCallbacks owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ToggleFlag invoke() {
        // Looks up the ToggleFlag in the owner's Koin container on each invoke. The qualifier and
        // parameters from the constructor are not used.
        return (ToggleFlag) AppExtensionsKt.getKoinInstance(owner).b.c(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }
}
