package org.melvirio.virtualcare.meldevo;

import app.valvaTra.AppExtensionsKt;
import app.dependent.repository.DependentViewModel;

import g0.o.r;

import l0.q.b.a;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Supplies the DependentViewModel for the given owner. Resolution always passes no qualifier and
 * no parameters.
 */
public final class ViewModelInitializer extends k implements a<DependentViewModel> {
    public final r owner;

    @Override
    public Object invoke() {
        return AppExtensionsKt.resolveViewModel(this.owner, s.a(DependentViewModel.class), null, null);
    }

    public ViewModelInitializer(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}
