package org.melvirio.virtualcare.valvaTra.allergies;

import app.valvaTra.AppExtensionsKt;
import app.allergy.AllergiesViewModel;

import g0.o.r;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves AllergiesViewModel for the given owner through resolveViewModel. The qualifier and
 * parameters arguments are accepted but never stored or used.
 */
public final class AllergiesStepperViewModelProvider extends Lambda implements a<AllergiesViewModel> {
    public final r $this_resolveViewModel;

    @Override
    public AllergiesViewModel invoke() {
        return (AllergiesViewModel) AppExtensionsKt.resolveViewModel(this.$this_resolveViewModel, Reflection.getOrCreateKotlinClass(AllergiesViewModel.class), null, null);
    }

    public AllergiesStepperViewModelProvider(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }
}
