package app.visit.pastdetail.observers;

import app.state.DispatcherProvider;
import app.care.appointments.AppointmentsRepository;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

public final class PastVisitDetailViewModel extends k0_2 {

    public final AppointmentsRepository appointmentsRepository;
    public l0.n.f coroutineScope;

    public PastVisitDetailViewModel(AppointmentsRepository appointmentsRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(appointmentsRepository, "appointmentsRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.appointmentsRepository = appointmentsRepository;
        // Work launched in this context runs on the main dispatcher from dispatcherProvider; the
        // field is not final and can be replaced.
        this.coroutineScope = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }
}
