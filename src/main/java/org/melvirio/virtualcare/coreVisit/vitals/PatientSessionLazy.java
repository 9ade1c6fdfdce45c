package org.melvirio.virtualcare.coreVisit.vitals;

import android.content.ComponentCallbacks;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import l0.q.b.a;
import l0.q.c.k;
import l0.q.c.s;

public final class PatientSessionLazy extends k implements a<ToggleFlag> {


    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // Resolved from the Koin container reached through callbacks, with no qualifier or
        // parameters.
        return AppExtensionsKt.getKoin(callbacks).b_4.c(s.a(ToggleFlag.class), null, null);
    }

    public PatientSessionLazy(ComponentCallbacks callbacks, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
