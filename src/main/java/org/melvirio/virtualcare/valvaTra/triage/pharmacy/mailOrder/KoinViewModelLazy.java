/*
 * Supplies the shipping-address view model for a lazy property: invoke asks getViewModel for a
 * ShippingAddressViewModel bound to the stored lifecycle owner, passing null for the two extra
 * arguments.
 */
package org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder;

import app.valvaTra.AppExtensionsKt;
import app.pharmacy.mailorder.ShippingAddressViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class KoinViewModelLazy extends Lambda<ShippingAddressViewModel> implements Function0<ShippingAddressViewModel> {
    /**
     * The owner the view model is bound to; the fragment passes itself.
     */
    public final LifecycleOwner $this_viewModelLazyFromKoin;

    public KoinViewModelLazy(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModelLazyFromKoin = owner;
    }

    @Override
    public ShippingAddressViewModel invoke() {
        return (ShippingAddressViewModel) AppExtensionsKt.getViewModel(this.$this_viewModelLazyFromKoin, Reflection.getOrCreateKotlinClass(ShippingAddressViewModel.class), null, null);
    }
}
