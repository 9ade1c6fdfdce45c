/*
 * Resolves the ProviderDetailViewModel for a lifecycle owner when ProviderDetailFragment first
 * reads its viewModel delegate. The constructor's qualifier and parameters arguments are not kept,
 * and null is passed for both, so the default view-model binding is always requested.
 */
package org.melvirio.virtualcare.providers.detail;

import app.valvaTra.AppExtensionsKt;
import app.provider.detail.ProviderDetailViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ProviderDetailViewModelLazy extends Lambda<ProviderDetailViewModel> implements Function0<ProviderDetailViewModel> {
    /**
     * Owner whose view-model store scopes the resolved instance, so the same owner gets the same
     * view model.
     */
    public final LifecycleOwner $this_resolveViewModel;

    public ProviderDetailViewModelLazy(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }

    @Override
    public ProviderDetailViewModel invoke() {
        // Runs once per Lazy, because LazyKt.lazy caches this result for the delegate.
        return (ProviderDetailViewModel) AppExtensionsKt.getViewModel(this.$this_resolveViewModel, Reflection.getOrCreateKotlinClass(ProviderDetailViewModel.class), null, null);
    }
}
