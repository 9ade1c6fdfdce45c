/*
 * Holds the readiness repository, the visit repository, a readiness flag and a coroutine context
 * for the permission screen.
 */
package app.permission.visit;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionViewModel extends ViewModel {
    public final ValvaTraRepository coreRepository;
    public final boolean granted;
    public final AppointmentReadinessRepository repository;
    /**
     * Unlike the other fields, scope is non-final and can be reassigned after construction.
     */
    public CoroutineContext scope;

    public PermissionViewModel(AppointmentReadinessRepository appointmentReadinessRepository, ValvaTraRepository valvaTraRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(appointmentReadinessRepository, "visitPermissionRequestRepository");
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.repository = appointmentReadinessRepository;
        this.coreRepository = valvaTraRepository;
        // Adds the main dispatcher to the view-model scope's context, so launched work runs there
        // and stops when the view model is cleared.
        this.scope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
        // granted is read once here, so later changes in the repository do not reach this field.
        this.granted = appointmentReadinessRepository.getAppointmentReadinessEnabled();
    }
}
