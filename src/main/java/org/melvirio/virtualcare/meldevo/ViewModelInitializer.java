/*
 * Provides the lazy initializer that resolves a DependentViewModel for a lifecycle owner.
 */
package org.melvirio.virtualcare.meldevo;

import app.valvaTra.AppExtensionsKt;
import app.dependent.repository.DependentViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda<DependentViewModel> implements Function0<DependentViewModel> {
    public final LifecycleOwner owner;

    @Override
    public DependentViewModel invoke() {
        // Only the owner is passed on; the qualifier and parameters given here are null.
        return (DependentViewModel) AppExtensionsKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(DependentViewModel.class), null, null);
    }

    public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = owner;
    }
}
