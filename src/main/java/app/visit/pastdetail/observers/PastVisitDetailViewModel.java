/*
 * Holds the appointments repository for the past visit detail screen and a coroutine context built
 * from the view model's scope plus the main dispatcher.
 */
package app.visit.pastdetail.observers;

import app.state.DispatcherProvider;
import app.care.appointments.AppointmentsRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class PastVisitDetailViewModel extends ViewModel {

    public final AppointmentsRepository appointmentsRepository;
    public CoroutineContext coroutineScope;

    public PastVisitDetailViewModel(AppointmentsRepository appointmentsRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(appointmentsRepository, "appointmentsRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.appointmentsRepository = appointmentsRepository;
        // Adding the main dispatcher keeps the viewModelScope job in the context, so work started
        // with this context is cancelled when the view model is cleared.
        this.coroutineScope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}
