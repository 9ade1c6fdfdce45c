package org.melvirio.virtualcare.visits;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.care.appointments.AppointmentsViewModel;

import l0.q.b.a;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Resolves AppointmentsViewModel for the given lifecycle owner when invoked; VisitsFragment holds
 * the result in its viewModel field.
 */
public final class VisitsViewModelLazy extends k implements a<AppointmentsViewModel> {
    public final LifecycleOwner owner;

    public VisitsViewModelLazy(LifecycleOwner lifecycleOwner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public Object invoke() {
        return AppExtensionsKt.resolveViewModel(this.owner, s.a(AppointmentsViewModel.class),
                null, null);
    }
}
