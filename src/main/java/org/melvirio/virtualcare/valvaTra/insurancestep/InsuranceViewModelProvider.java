package org.melvirio.virtualcare.valvaTra.insurancestep;

import app.insurance.viewmodel.SubscriptionViewModel;
import app.valvaTra.AppExtensionsKt;

import g0.o.r;

import l0.q.b.a;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Resolves SubscriptionViewModel for the given owner through resolveViewModel. The qualifier and
 * parameters arguments are accepted but never stored or used.
 */
public final class InsuranceViewModelProvider extends k implements a<SubscriptionViewModel> {
    public final r $this_resolveViewModel;

    @Override
    public SubscriptionViewModel invoke() {
        return (SubscriptionViewModel) AppExtensionsKt.resolveViewModel(this.$this_resolveViewModel, s.a(SubscriptionViewModel.class), null, null);
    }

    public InsuranceViewModelProvider(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }
}
