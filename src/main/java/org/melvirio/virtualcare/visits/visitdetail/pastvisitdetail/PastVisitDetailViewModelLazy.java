/*
 * Produces the PastVisitDetailViewModel for PastVisitDetailFragment's viewModel Lazy; only the
 * owner is kept, so the lookup waits until the Lazy is first read.
 */
package org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.visit.pastdetail.observers.PastVisitDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PastVisitDetailViewModelLazy extends Lambda<PastVisitDetailViewModel> implements Function0<PastVisitDetailViewModel> {
    public final LifecycleOwner owner;

    public PastVisitDetailViewModelLazy(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public PastVisitDetailViewModel invoke() {
        // Resolved for this owner through AppExtensionsKt.getViewModel with a null qualifier and
        // null parameters; the cast matches the class passed in.
        return (PastVisitDetailViewModel) AppExtensionsKt.getViewModel(this.owner,
                Reflection.getOrCreateKotlinClass(PastVisitDetailViewModel.class), null, null);
    }
}
