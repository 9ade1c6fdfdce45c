package org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.visit.pastdetail.observers.PastVisitDetailViewModel;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves PastVisitDetailViewModel for the given lifecycle owner when invoked;
 * PastVisitDetailFragment reads it through getViewModel().
 */
public final class PastVisitDetailViewModelLazy extends Lambda implements a<PastVisitDetailViewModel> {
    public final LifecycleOwner owner;

    public PastVisitDetailViewModelLazy(LifecycleOwner lifecycleOwner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public Object invoke() {
        return AppExtensionsKt.resolveViewModel(this.owner,
                Reflection.getOrCreateKotlinClass(PastVisitDetailViewModel.class), null, null);
    }
}
