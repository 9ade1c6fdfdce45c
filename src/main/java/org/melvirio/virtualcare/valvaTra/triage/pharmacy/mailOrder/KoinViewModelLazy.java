package org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder;

import app.valvaTra.AppExtensionsKt;
import app.pharmacy.mailorder.ShippingAddressViewModel;

import g0.o.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves ShippingAddressViewModel for the given owner through resolveViewModel. The qualifier
 * and parameters are dropped, and nulls are always passed.
 */
public final class KoinViewModelLazy extends Lambda implements Function0<ShippingAddressViewModel> {
    public final r $this_viewModelLazyFromKoin;

    public KoinViewModelLazy(r owner, g.b.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModelLazyFromKoin = owner;
    }

    @Override
    public ShippingAddressViewModel invoke() {
        return (ShippingAddressViewModel) AppExtensionsKt.resolveViewModel(this.$this_viewModelLazyFromKoin, Reflection.getOrCreateKotlinClass(ShippingAddressViewModel.class), null, null);
    }
}
