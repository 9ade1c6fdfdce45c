package org.melvirio.virtualcare.visits;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.care.appointments.AppointmentsViewModel;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves AppointmentsViewModel for the given lifecycle owner when invoked; VisitsFragment holds
 * the result in its viewModel field.
 */
public final class VisitsViewModelLazy extends Lambda implements a<AppointmentsViewModel> {
    public final LifecycleOwner owner;

    public VisitsViewModelLazy(LifecycleOwner lifecycleOwner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public Object invoke() {
        return AppExtensionsKt.resolveViewModel(this.owner, Reflection.getOrCreateKotlinClass(AppointmentsViewModel.class),
                null, null);
    }
}
