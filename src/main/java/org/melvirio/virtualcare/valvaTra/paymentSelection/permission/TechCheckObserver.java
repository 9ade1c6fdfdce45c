/*
 * One-shot observer for the tech-check lookup started by
 * VisitPermissionRequestFragment.requestTechCheck. A successful result that already shows a passed
 * check re-enables the ToggleFlag, dismisses the loading dialog and moves to the waiting room. Any
 * other successful result is marked as passed and sent back through an update coroutine, whose
 * result goes to PermissionResultObserver. A failure shows an error snack bar, and after the first
 * value the observer removes itself from its LiveData.
 */
package org.melvirio.virtualcare.valvaTra.paymentSelection.permission;

import app.util.KotlinResults;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.permission.visit.AppointmentReadinessRepository;
import app.permission.visit.PermissionResultObserver;
import app.permission.visit.PermissionViewModel;
import app.permission.visit.UpdateAppointmentReadinessCoroutineKt;
import app.care.listeners.ErrorSnackbars;

import java.util.Date;

import kotlin.coroutines.CoroutineContext;

import org.melvirio.android.ascn.onlinecare.R;
import kotlin.Result;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class TechCheckObserver implements Observer {
    /**
     * The LiveData this observer is attached to, kept so onChanged can detach itself.
     */
    public final LiveData data;
    public final VisitPermissionRequestFragment fragment;

    @Override
    public void onChanged(Object techCheckResult) {
        // If the unboxed value is a Result.Failure it carries the exception; any other value is
        // treated as the TechCheck.
        Object value = KotlinResults.unbox((Result) techCheckResult);
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            app.consumer.TechCheck readiness = (app.consumer.TechCheck) value;
            // Both conditions are needed: a previous check that did not pass falls to the else
            // branch and is overwritten as passed.
            if (readiness.hasPreviousTechCheck() && readiness.getTechCheckPassed()) {
                ((ToggleFlag) fragment.accessServiceLazy.getValue()).setEnabled(true);
                AppExtensionsKt.dismissLoadingDialog(fragment);
                fragment.navigateToWaitingRoom();
            } else {
                // No earlier passing tech check: record a passed check with the built-in devices
                readiness.setCameraPassed(true);
                readiness.setMicrophonePassed(true);
                readiness.setSpeakerPassed(true);
                readiness.setTechCheckPassed(true);
                readiness.setCameraDeviceName(fragment.getString(R.string.tech_check_built_in_camera));
                readiness.setMicrophoneDeviceName(fragment.getString(R.string.tech_check_built_in_microphone));
                readiness.setSpeakerDeviceName(fragment.getString(R.string.tech_check_built_in_speaker));
                // The pass date is the current time at this call.
                readiness.setDatePassedTechCheck(new Date());
                PermissionViewModel viewModel = fragment.getViewModel();
                AppointmentReadinessRepository repository = viewModel.repository;
                app.consumer.ConsumerMember consumer = viewModel.coreRepository.getConsumer();
                CoroutineContext context = viewModel.scope;
                // 5000L is how many milliseconds the update block keeps running after its LiveData
                // loses its last observer, before it is cancelled. The block starts once
                // PermissionResultObserver observes it.
                LiveData updateData = CoroutineLiveDataKt.<Result<kotlin.Unit>>liveData(context, 5000L, (scope, cont) -> UpdateAppointmentReadinessCoroutineKt.updateAppointmentReadinessCoroutine(scope, repository, consumer, readiness, cont));
                updateData.observe(fragment, new PermissionResultObserver(updateData, fragment));
            }
        } else {
            // No snack bar is shown when the fragment is detached. This branch leaves the
            // ToggleFlag and the loading dialog as they are.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ViewDataBinding binding = fragment.binding;
                View root = binding.getRoot();
                ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
            }
        }
        // Detaching after the first value means each requestTechCheck call is handled once, even
        // though onResume can start a new lookup with a new observer each time.
        data.removeObserver(this);
    }

    public TechCheckObserver(LiveData data, VisitPermissionRequestFragment fragment) {
        this.data = data;
        this.fragment = fragment;
    }
}
