package app.permission.visit;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionViewModel extends k0_2 {
    public final ValvaTraRepository coreRepository;
    public final boolean granted;
    public final AppointmentReadinessRepository repository;
    public l0.n.f scope;

    public PermissionViewModel(AppointmentReadinessRepository appointmentReadinessRepository, ValvaTraRepository valvaTraRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(appointmentReadinessRepository, "visitPermissionRequestRepository");
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.repository = appointmentReadinessRepository;
        this.coreRepository = valvaTraRepository;
        // The main dispatcher is added to this context, so work started with this scope runs on
        // the main thread.
        this.scope = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
        // This is copied once at construction. Later changes to appointmentReadinessEnabled are
        // not seen by this view model.
        this.granted = appointmentReadinessRepository.appointmentReadinessEnabled;
    }
}
