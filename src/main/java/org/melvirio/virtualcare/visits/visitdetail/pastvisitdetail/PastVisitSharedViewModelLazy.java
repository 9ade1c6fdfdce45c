/*
 * Produces the ProviderSelectionViewModel behind PastVisitDetailFragment's visitDetailState Lazy,
 * keeping only the owner and deferring the lookup to the first read.
 */
package org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.visits.visitdetail.ProviderSelectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PastVisitSharedViewModelLazy extends Lambda<ProviderSelectionViewModel> implements Function0<ProviderSelectionViewModel> {
    public final LifecycleOwner owner;

    public PastVisitSharedViewModelLazy(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public ProviderSelectionViewModel invoke() {
        // Same lookup shape as the other view model lambdas: this owner, the
        // ProviderSelectionViewModel class, a null qualifier and null parameters.
        return (ProviderSelectionViewModel) AppExtensionsKt.getViewModel(this.owner,
                Reflection.getOrCreateKotlinClass(ProviderSelectionViewModel.class), null, null);
    }
}
