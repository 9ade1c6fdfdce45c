/*
 * Builds the AppointmentsViewModel for VisitsFragment's viewModel Lazy, holding only the owner it
 * is scoped to and resolving nothing until invoke runs.
 */
package org.melvirio.virtualcare.visits;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.care.appointments.AppointmentsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class VisitsViewModelLazy extends Lambda<AppointmentsViewModel> implements Function0<AppointmentsViewModel> {
    public final LifecycleOwner owner;

    public VisitsViewModelLazy(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public AppointmentsViewModel invoke() {
        // AppExtensionsKt.getViewModel looks the class up for this owner with a null qualifier and
        // null parameters; the cast matches the requested Kotlin class.
        return (AppointmentsViewModel) AppExtensionsKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(AppointmentsViewModel.class),
                null, null);
    }
}
