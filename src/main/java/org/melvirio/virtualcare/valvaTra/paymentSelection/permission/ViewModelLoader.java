/*
 * Kotlin Function0 that the permission fragment's viewModelLazy calls once to obtain
 * PermissionViewModel through the app's getViewModel extension for its lifecycle owner.
 */
package org.melvirio.virtualcare.valvaTra.paymentSelection.permission;

import app.valvaTra.AppExtensionsKt;
import app.permission.visit.PermissionViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLoader extends Lambda<PermissionViewModel> implements Function0<PermissionViewModel> {
    public final LifecycleOwner receiver;

    public ViewModelLoader(LifecycleOwner receiver, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public PermissionViewModel invoke() {
        // The qualifier and parameters constructor arguments are discarded; null is passed for
        // both.
        return (PermissionViewModel) AppExtensionsKt.getViewModel(receiver, Reflection.getOrCreateKotlinClass(PermissionViewModel.class), null, null);
    }
}
