/*
 * Keeps the AppointmentsRepository and exposes its appointmentsState LiveData as responses. The
 * field holds the same object, with no copy or transform, so observers of responses see every
 * state the repository publishes.
 */
package app.care.appointments;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentsViewModel extends ViewModel {
    public final AppointmentsRepository repository;
    public final LiveData<AppointmentsResponse> responses;

    public AppointmentsViewModel(AppointmentsRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
        this.responses = repo.appointmentsState;
    }
}
