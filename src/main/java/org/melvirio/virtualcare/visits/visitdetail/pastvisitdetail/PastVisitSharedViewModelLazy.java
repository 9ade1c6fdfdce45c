package org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.visits.visitdetail.ProviderSelectionViewModel;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves ProviderSelectionViewModel for the given lifecycle owner when invoked;
 * PastVisitDetailFragment holds it in visitDetailState.
 */
public final class PastVisitSharedViewModelLazy extends Lambda implements a<ProviderSelectionViewModel> {
    public final LifecycleOwner owner;

    public PastVisitSharedViewModelLazy(LifecycleOwner lifecycleOwner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public Object invoke() {
        return AppExtensionsKt.resolveViewModel(this.owner,
                Reflection.getOrCreateKotlinClass(ProviderSelectionViewModel.class), null, null);
    }
}
