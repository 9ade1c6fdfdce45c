package org.melvirio.virtualcare.meldevo;

import app.valvaTra.AppExtensionsKt;
import app.dependent.repository.DependentViewModel;

import g0.o.r;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the DependentViewModel for the given owner. Resolution always passes no qualifier and
 * no parameters.
 */
public final class ViewModelInitializer extends Lambda implements a<DependentViewModel> {
    public final r owner;

    @Override
    public Object invoke() {
        return AppExtensionsKt.resolveViewModel(this.owner, Reflection.getOrCreateKotlinClass(DependentViewModel.class), null, null);
    }

    public ViewModelInitializer(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}
