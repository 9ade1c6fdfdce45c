/*
 * A Function0 that supplies DependentInfoFragment's DependentViewModel through a Lazy. invoke
 * calls AppExtensionsKt.getViewModel with the stored lifecycle owner and the DependentViewModel
 * class. The qualifier and parameters given to the constructor are not kept, and null is passed
 * for both. It should be called only when the owner can provide view models, which for the
 * fragment means from onViewCreated onward.
 */
package org.melvirio.virtualcare.dependentInfo;

import app.dependent.repository.DependentViewModel;
import app.valvaTra.AppExtensionsKt;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class DependentViewModelProvider extends Lambda<DependentViewModel> implements Function0<DependentViewModel> {
    public final LifecycleOwner owner;

    public DependentViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final DependentViewModel invoke() {
        return (DependentViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(DependentViewModel.class), (Qualifier) null, (Function0) null);
    }
}
