/*
 * On click, shows the loading helper and copies the models selected in the sharing adapter into a
 * list of their dependent members. It logs how many are shared, then starts a
 * GrantGuardianAccessJob with the view model's repository, its manager and that list. The job runs
 * in a LiveData on the view model's coroutine context, and a ShareDependentsResultObserver handles
 * its result with the activity as lifecycle owner.
 */
package app.meldevo;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.dependent.repository.DependentManagerRepository;
import app.dependent.repository.DependentViewModel;
import app.dependent.repository.GrantGuardianAccessJob;
import app.sdk.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import org.melvirio.virtualcare.dependentInfo.DependentModel;
import org.melvirio.virtualcare.meldevo.GrantMeldeVoActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.collections.CollectionsKt;

/**
 * Fires when the user approves sharing access to dependents
 */
public final class ShareDependentsClickListener implements View.OnClickListener {
    public final GrantMeldeVoActivity activity;

    public ShareDependentsClickListener(GrantMeldeVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoadingDialog.showLoading(this.activity.accessHelper, false, 1);
        Iterable selected = this.activity.dependentsAdapter.selectedDependents;
        // The selection is a list, so its size sets the capacity; the default of 10 applies only
        // to an iterable that is not a collection.
        ArrayList members = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (DependentModel dependentModel : (Iterable<DependentModel>) selected) {
            members.add(dependentModel.dependent);
        }

        // The job receives this list, built from the selection at click time, so later taps do not
        // change what is sent; an empty selection still logs 0 and runs the job with an empty
        // list.
        List sharedDependents = CollectionsKt.toList(members);
        AnalyticsTracker tracker = AppExtensionsKt.getAnalyticsManager(this.activity);
        int size = sharedDependents.size();
        Bundle bundle = new Bundle();
        bundle.putInt("number_of_dependents_shared", size);
        tracker.logEvent("allow_dependent_info_share", bundle);
        DependentViewModel viewModel = this.activity.getViewModel();
        DependentManagerRepository repository = viewModel.repository;
        app.consumer.RequestContext manager = viewModel.manager;
        CoroutineContext context = viewModel.coroutineContext;
        LiveData data = CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(context, 5000L, (scope, cont) -> new GrantGuardianAccessJob(repository, manager, sharedDependents).invoke(scope, cont));
        data.observe(this.activity, new ShareDependentsResultObserver(data, this));
    }
}
