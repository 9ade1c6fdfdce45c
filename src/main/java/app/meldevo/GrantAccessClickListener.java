/*
 * On click, shows the activity's loading helper, then starts the repository's
 * declineGuardianAccess suspend call for the view model's manager. The call runs inside a LiveData
 * built on the view model's coroutine context. A GrantAccessResultObserver watches the result with
 * the activity as lifecycle owner; it hides the loader and then either finishes the activity or
 * reports the error.
 */
package app.meldevo;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.dependent.repository.DeclineAccessSuspendLambdaKt;
import app.dependent.repository.DependentManagerRepository;
import app.dependent.repository.DependentViewModel;
import app.sdk.LoadingDialog;

import kotlin.coroutines.CoroutineContext;

import org.melvirio.virtualcare.meldevo.GrantMeldeVoActivity;
import androidx.lifecycle.CoroutineLiveDataKt;

/**
 * Runs the repository's access job for the current manager and closes the activity on success
 */
public final class GrantAccessClickListener implements View.OnClickListener {
    public final GrantMeldeVoActivity activity;

    public GrantAccessClickListener(GrantMeldeVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoadingDialog.showLoading(this.activity.accessHelper, false, 1);
        DependentViewModel viewModel = this.activity.getViewModel();
        DependentManagerRepository repository = viewModel.repository;
        app.consumer.RequestContext manager = viewModel.manager;
        CoroutineContext context = viewModel.coroutineContext;
        // Each click builds a new LiveData and a new observer, so repeated clicks start separate
        // calls.
        LiveData data = CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(context, 5000L, (scope, cont) -> DeclineAccessSuspendLambdaKt.declineGuardianAccess(repository, scope, manager, cont));
        data.observe(this.activity, new GrantAccessResultObserver(data, this));
    }
}
