package org.melvirio.virtualcare.dependentInfo;

import app.dependent.repository.DependentViewModel;
import app.valvaTra.AppExtensionsKt;

import g0.o.r;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DependentViewModelProvider extends Lambda implements a<DependentViewModel> {
    public final r owner;

    public DependentViewModelProvider(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final DependentViewModel invoke() {
        // Resolves DependentViewModel for the given owner. The qualifier and parameters passed in
        // are ignored, and null is used instead.
        return (DependentViewModel) AppExtensionsKt.resolveViewModel(owner, Reflection.getOrCreateKotlinClass(DependentViewModel.class), (g.b.b.m.a) null, (a) null);
    }
}
