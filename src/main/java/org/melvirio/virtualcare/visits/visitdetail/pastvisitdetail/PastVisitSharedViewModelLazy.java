package org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.visits.visitdetail.ProviderSelectionViewModel;

import l0.q.b.a;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Resolves ProviderSelectionViewModel for the given lifecycle owner when invoked;
 * PastVisitDetailFragment holds it in visitDetailState.
 */
public final class PastVisitSharedViewModelLazy extends k implements a<ProviderSelectionViewModel> {
    public final LifecycleOwner owner;

    public PastVisitSharedViewModelLazy(LifecycleOwner lifecycleOwner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public Object invoke() {
        return AppExtensionsKt.resolveViewModel(this.owner,
                s.a(ProviderSelectionViewModel.class), null, null);
    }
}
