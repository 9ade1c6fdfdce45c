/*
 * Click handler for the three buttons of the speed pass bottom sheet. Selectors 0 and 1 dismiss
 * the sheet, log "no" for speed pass viewed and move the fragment on to patient information.
 * Selector 2 logs "yes", shows a loading dialog, disables the progress controller and runs a
 * SpeedPassBuildVisitJob as LiveData. An InsuranceNavigationObserver tied to the fragment's view
 * lifecycle receives that result.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.SpeedPassBuildVisitJob;
import app.valvaTra.VisitRepositories;
import app.provider.detail.InsuranceNavigationObserver;
import app.provider.detail.ProviderDetailViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;

public final class SpeedPassChoiceListener implements View.OnClickListener {
    public final int selector;
    /**
     * Each field is typed Object and cast on use. eventLogger becomes AnalyticsTracker, fragment
     * becomes ProviderDetailFragment, dialog becomes BottomSheetDialog and speedPass becomes
     * ProviderSelection.
     */
    public final Object eventLogger;
    public final Object fragment;
    public final Object dialog;
    public final Object speedPass;

    public SpeedPassChoiceListener(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.selector = i;
        this.eventLogger = obj;
        this.fragment = obj2;
        this.dialog = obj3;
        this.speedPass = obj4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        // Selectors 0 and 1 run identical steps, so both buttons count as declining speed pass.
        if (i == 0) {
            ((BottomSheetDialog) this.dialog).dismiss();
            ((AnalyticsTracker) this.eventLogger).logSpeedpassViewed("no");
            ProviderDetailFragment.navigateToPatientInformation((ProviderDetailFragment) this.fragment);
        } else if (i == 1) {
            ((BottomSheetDialog) this.dialog).dismiss();
            ((AnalyticsTracker) this.eventLogger).logSpeedpassViewed("no");
            ProviderDetailFragment.navigateToPatientInformation((ProviderDetailFragment) this.fragment);
        } else if (i == 2) {
            ((BottomSheetDialog) this.dialog).dismiss();
            ((AnalyticsTracker) this.eventLogger).logSpeedpassViewed("yes");
            ProviderDetailFragment providerDetailFragment = (ProviderDetailFragment) this.fragment;
            app.visit.ProviderSelection providerSelection = (app.visit.ProviderSelection) this.speedPass;
            int defaultPosition = ProviderDetailFragment.DEFAULT_POSITION;
            Objects.requireNonNull(providerDetailFragment);
            // The loading UI goes up before the job is created, so progress shows for the whole
            // request.
            AppExtensionsKt.showLoadingDialog(providerDetailFragment, false);
            providerDetailFragment.getProgressController().setEnabled(false);
            ProviderDetailViewModel viewModel = providerDetailFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            VisitRepositories visitRepositories = viewModel.speedPassRepository;
            CoroutineContext coroutineContext = viewModel.coroutineScope;
            Objects.requireNonNull(visitRepositories);
            // liveData runs the job on the view model's coroutine context only once it is
            // observed, and keeps it alive for the default timeout after observers leave.
            // Observing with the view lifecycle owner stops delivery once the fragment's view is
            // destroyed.
            CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new SpeedPassBuildVisitJob(visitRepositories, providerSelection).invoke(scope, cont))
                    .observe(providerDetailFragment.getViewLifecycleOwner(), new InsuranceNavigationObserver<>(providerDetailFragment));
        } else {
            // Any selector other than 0, 1 or 2 throws a NullPointerException.
            throw null;
        }
    }
}
