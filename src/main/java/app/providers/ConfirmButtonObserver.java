/*
 * Shows or hides the first-available-provider button from one Boolean emission, then stops
 * listening. A click starts a coroutine-backed LiveData that runs
 * SelectFirstAvailableProviderBlock with the view model's speedPassRepository and the provider
 * repository's last request, and WhoIsThisVisitForObserver handles its result.
 */
package app.providers;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.valvaTra.SelectFirstAvailableProviderBlock;
import app.valvaTra.VisitRepositories;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import org.melvirio.virtualcare.providers.ProvidersFragment;

public final class ConfirmButtonObserver implements Observer<Boolean> {
    public final LiveData<Boolean> liveData;
    public final ProvidersFragment fragment;

    public ConfirmButtonObserver(LiveData<Boolean> liveData, ProvidersFragment fragment) {
        this.liveData = liveData;
        this.fragment = fragment;
    }

    public static final class ConfirmClickListener implements View.OnClickListener {
        public final ConfirmButtonObserver observer;

        public ConfirmClickListener(boolean checked, ConfirmButtonObserver observer) {
            this.observer = observer;
        }

        @Override
        public final void onClick(View view) {
            ProvidersFragment fragment = observer.fragment;
            ProvidersFlowViewModel viewModel = fragment.getViewModel();
            VisitRepositories visitRepositories = viewModel.speedPassRepository;
            app.model.scheduling.CategoryItem onDemandSpecialty = viewModel.providerRepository.getLastRequest();
            CoroutineContext coroutineContext = viewModel.coroutineContext;
            // The 5000 ms is the liveData builder's timeout: once the result has no active
            // observers, the block keeps running that long before it is cancelled. The last
            // request is read at click time, so each click uses the current one.
            LiveData<Result> response = CoroutineLiveDataKt.liveData(coroutineContext, 5000L,
                    (scope, cont) -> new SelectFirstAvailableProviderBlock(visitRepositories, onDemandSpecialty).invoke((androidx.lifecycle.LiveDataScope) scope, cont));
            // The fragment is the lifecycle owner, so delivery stops once it is destroyed; every
            // click creates a new LiveData and a new observer.
            response.observe(fragment, new WhoIsThisVisitForObserver(response, fragment));
        }
    }

    @Override
    public void onChanged(Boolean isOnDemandSpecialty) {
        // Unboxing throws if the LiveData emits null.
        boolean showButton = isOnDemandSpecialty;
        Button confirmButton = fragment.getBinding().firstAvailableProviderButton;

        if (showButton) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new ConfirmClickListener(showButton, this));
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        // Removing itself makes this a one-shot observer: later emissions leave the button as it
        // was set here.
        liveData.removeObserver(this);
    }
}
