package org.melvirio.virtualcare.coreVisit.vitals;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PatientSessionLazy extends Lambda implements a<ToggleFlag> {


    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // Resolved from the Koin container reached through callbacks, with no qualifier or
        // parameters.
        return AppExtensionsKt.getKoin(callbacks).b_4.c(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null);
    }

    public PatientSessionLazy(ComponentCallbacks callbacks, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
