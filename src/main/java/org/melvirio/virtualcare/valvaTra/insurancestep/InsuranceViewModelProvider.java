/*
 * Produces the SubscriptionViewModel for a Kotlin lazy. invoke asks AppExtensionsKt.getViewModel
 * for that class against the stored lifecycle owner. Construction only records the owner, so the
 * lookup waits until the lazy first calls invoke, and the lazy then keeps the result.
 */
package org.melvirio.virtualcare.valvaTra.insurancestep;

import app.insurance.viewmodel.SubscriptionViewModel;
import app.valvaTra.AppExtensionsKt;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class InsuranceViewModelProvider extends Lambda<SubscriptionViewModel> implements Function0<SubscriptionViewModel> {
    /**
     * Owner that the view model is resolved against; set once in the constructor.
     */
    public final LifecycleOwner $this_resolveViewModel;

    @Override
    public SubscriptionViewModel invoke() {
        return (SubscriptionViewModel) AppExtensionsKt.getViewModel(this.$this_resolveViewModel, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), null, null);
    }

    public InsuranceViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }
}
