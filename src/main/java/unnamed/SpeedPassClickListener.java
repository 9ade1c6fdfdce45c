/*
 * Handles the three buttons of the speed pass bottom sheet: kinds 0 and 1 dismiss the sheet and
 * reload the providers, and kind 2 dismisses it and builds an on-demand visit from the chosen
 * speed pass. The visit job runs in a liveData block on the view model's coroutine context. Its
 * Result goes to PaymentNavigationObserver, bound to the fragment's view lifecycle.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;

import app.valvaTra.AppExtensionsKt;
import app.valvaTra.SpeedPassOnDemandBuildVisitJob;
import app.valvaTra.VisitRepositories;
import app.providers.PaymentNavigationObserver;
import app.providers.ProvidersFlowViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.coroutines.CoroutineContext;

import org.melvirio.virtualcare.providers.ProvidersFragment;

public final class SpeedPassClickListener
    implements View.OnClickListener
{
  public SpeedPassClickListener(int kind, Object fragment, Object dialog, Object speedPass) {
    this.kind = kind;
    this.fragment = fragment;
    this.dialog = dialog;
    this.speedPass = speedPass;
  }

  public final int kind;
  public final Object fragment;
  public final Object dialog;
  /**
   * The selected ProviderSelection; only kind 2 reads it.
   */
  public final Object speedPass;

  @Override
  public final void onClick(View v) {
    int i = this.kind;
    Object fragment = this.fragment;
    switch (i){
      case 2:
        // Builds an on-demand visit from the chosen speed pass
        ((BottomSheetDialog)this.dialog).dismiss();
        ProvidersFragment providersFragment = (ProvidersFragment)fragment;
        app.visit.ProviderSelection speedPass = (app.visit.ProviderSelection)this.speedPass;
        AppExtensionsKt.showLoadingDialog(providersFragment, false);
        // The loading dialog is shown and the fragment's analytics object is disabled before the
        // job starts.
        providersFragment.getAnalytics().setEnabled(false);
        ProvidersFlowViewModel viewModel = providersFragment.getViewModel();
        VisitRepositories speedPassRepository = viewModel.speedPassRepository;
        // The visit is built for the last request the provider repository recorded, read at click
        // time rather than inside the job.
        app.model.scheduling.CategoryItem currentItem = viewModel.providerRepository.getLastRequest();
        CoroutineContext coroutineScope = viewModel.coroutineContext;
        CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineScope, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new SpeedPassOnDemandBuildVisitJob(speedPassRepository, currentItem, speedPass).invoke(scope, cont))
            .observe(providersFragment.getViewLifecycleOwner(), new PaymentNavigationObserver<>(providersFragment));
        return;
      case 1:
        ((BottomSheetDialog)this.dialog).dismiss();
        ProvidersFragment.observeProviders((ProvidersFragment)fragment);
        return;
      case 0:
        ((BottomSheetDialog)this.dialog).dismiss();
        ProvidersFragment.observeProviders((ProvidersFragment)fragment);
        return;
    }
    // Kinds outside 0 to 2 fall out of the switch and raise a NullPointerException.
    throw null;
  }
}
