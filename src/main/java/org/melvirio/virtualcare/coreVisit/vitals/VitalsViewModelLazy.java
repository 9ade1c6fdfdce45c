package org.melvirio.virtualcare.coreVisit.vitals;

import app.valvaTra.AppExtensionsKt;
import app.vitals.VitalsViewModel;

import g0.o.r;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VitalsViewModelLazy extends Lambda implements a<VitalsViewModel> {

    public final r owner;

    @Override
    public Object invoke() {
        r owner = this.owner;
        g.b.b.m.a qualifier = null;
        a parameters = null;
        // The view model is requested for owner by class, with no qualifier and no parameters.
        return AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(VitalsViewModel.class), qualifier, parameters);
    }

    public VitalsViewModelLazy(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}
