/*
 * Supplies the VitalsViewModel to a Kotlin lazy delegate, asking getViewModel for it with the
 * stored LifecycleOwner. The owner's lifecycle decides how long the model lives and when it is
 * shared.
 */
package org.melvirio.virtualcare.coreVisit.vitals;

import app.valvaTra.AppExtensionsKt;
import app.vitals.VitalsViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class VitalsViewModelLazy extends Lambda<VitalsViewModel> implements Function0<VitalsViewModel> {

    public final LifecycleOwner owner;

    @Override
    public VitalsViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = null;
        Function0 parameters = null;
        // The qualifier and parameters passed on are always null here, whatever the constructor
        // received.
        return (VitalsViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(VitalsViewModel.class), qualifier, parameters);
    }

    public VitalsViewModelLazy(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // An arity of 0 matches Function0.
        super(0);
        this.owner = owner;
    }
}
