/*
 * Exposes the repository's intent, error and visit-state streams to the waiting-room screen as
 * read-only LiveData. It also keeps the repository and dispatcher provider for callers.
 */
package app.guest.waitingroom;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.util.GuestRepository;
import app.state.DispatcherProvider;

public final class GuestWaitingRoomViewModel extends ViewModel {
    public final GuestRepository repository;

    public GuestWaitingRoomViewModel(GuestRepository guestRepository, DispatcherProvider dp) {
        super();

        repository = guestRepository;
        dispatchers = dp;
        // These alias the repository's own MutableLiveData objects rather than copying them, so
        // any value the repository sets reaches observers of the view model directly.
        intents = repository.intents;
        errors = repository.errors;
        states = repository.visitStates;

    }

    public final DispatcherProvider dispatchers;
    public final LiveData<Intent> intents;
    public final LiveData<Throwable> errors;

    public final LiveData<GuestRepository.VisitState> states;
}
