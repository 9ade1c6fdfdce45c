/*
 * Produces the AllergiesViewModel for a Kotlin lazy. invoke asks AppExtensionsKt.getViewModel for
 * that class against the stored lifecycle owner. Construction only records the owner, so the
 * lookup waits until the lazy first calls invoke, and the lazy then keeps the result.
 */
package org.melvirio.virtualcare.valvaTra.allergies;

import app.valvaTra.AppExtensionsKt;
import app.allergy.AllergiesViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class AllergiesStepperViewModelProvider extends Lambda<AllergiesViewModel> implements Function0<AllergiesViewModel> {
    /**
     * Owner that the view model is resolved against; set once in the constructor.
     */
    public final LifecycleOwner $this_resolveViewModel;

    @Override
    public AllergiesViewModel invoke() {
        return (AllergiesViewModel) AppExtensionsKt.getViewModel(this.$this_resolveViewModel, Reflection.getOrCreateKotlinClass(AllergiesViewModel.class), null, null);
    }

    public AllergiesStepperViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_resolveViewModel = owner;
    }
}
