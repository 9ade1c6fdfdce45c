package org.melvirio.virtualcare.providers.detail;

import app.valvaTra.AppExtensionsKt;
import app.provider.detail.ProviderDetailViewModel;

import g0.o.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

/**
 * Resolves ProviderDetailViewModel for the given owner when ProviderDetailFragment first reads its
 * view model.
 */
public final class ProviderDetailViewModelLazy extends Lambda implements Function0<ProviderDetailViewModel> {
    public final r $this_resolveViewModel;

    /**
     * qualifier and parameters are not kept; the lookup below always passes nulls.
     */
    public ProviderDetailViewModelLazy(r owner, g.b.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }

    @Override
    public ProviderDetailViewModel invoke() {
        return (ProviderDetailViewModel) AppExtensionsKt.resolveViewModel(this.$this_resolveViewModel, Reflection.getOrCreateKotlinClass(ProviderDetailViewModel.class), null, null);
    }
}
