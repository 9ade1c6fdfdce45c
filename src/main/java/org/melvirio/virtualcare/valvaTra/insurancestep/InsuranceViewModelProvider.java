package org.melvirio.virtualcare.valvaTra.insurancestep;

import app.insurance.viewmodel.SubscriptionViewModel;
import app.valvaTra.AppExtensionsKt;

import g0.o.r;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves SubscriptionViewModel for the given owner through resolveViewModel. The qualifier and
 * parameters arguments are accepted but never stored or used.
 */
public final class InsuranceViewModelProvider extends Lambda implements a<SubscriptionViewModel> {
    public final r $this_resolveViewModel;

    @Override
    public SubscriptionViewModel invoke() {
        return (SubscriptionViewModel) AppExtensionsKt.resolveViewModel(this.$this_resolveViewModel, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), null, null);
    }

    public InsuranceViewModelProvider(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }
}
