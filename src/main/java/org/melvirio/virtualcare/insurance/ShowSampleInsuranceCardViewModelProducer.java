package org.melvirio.virtualcare.insurance;

import app.valvaTra.AppExtensionsKt;
import app.eligibility.EligibilityViewModel;

import g0.o.r;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the eligibility view model for the given owner
public final class ShowSampleInsuranceCardViewModelProducer extends Lambda implements a<EligibilityViewModel> {
    public final r owner;

    @Override
    public EligibilityViewModel invoke() {
        // The qualifier and parameters given to the constructor are never stored, and this lookup
        // always passes null for both.
        return (EligibilityViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(EligibilityViewModel.class), null, null);
    }

    public ShowSampleInsuranceCardViewModelProducer(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}
