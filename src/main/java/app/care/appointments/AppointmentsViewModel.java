package app.care.appointments;

import androidx.lifecycle.LiveData;

import g0.o.k0_2;

import l0.q.c.j;

public final class AppointmentsViewModel extends k0_2 {
    public final AppointmentsRepository repository;
    public final LiveData<AppointmentsResponse> responses;

    public AppointmentsViewModel(AppointmentsRepository repo) {
        j.e(repo, "repo");
        this.repository = repo;
        // This is the repository's own LiveData object, not a copy, so this view model holds no
        // response state of its own.
        this.responses = repo.appointmentsState;
    }
}
