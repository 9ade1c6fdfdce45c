/*
 * Observes the result of the insurance request that the provider detail screen waits on. It always
 * closes the loading dialog and re-enables the progress controller first, so the UI is unblocked
 * on both outcomes. On failure it shows an error snackbar, but only while the fragment is still
 * attached to an activity. On success it navigates to the insurance step. It navigates only if the
 * provider detail fragment is still the current destination, which prevents a late or repeated
 * emission from navigating twice.
 */
package app.provider.detail;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;
import app.ui.binding.ProviderListBinding;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;

public final class InsuranceNavigationObserver<T> implements Observer<Result> {

  public final ProviderDetailFragment fragment;

  public InsuranceNavigationObserver(ProviderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Result result) {
    AppExtensionsKt.dismissLoadingDialog(fragment);
    fragment.getProgressController().setEnabled(true);
    // The unboxed value is either the success payload or a Result.Failure that wraps the
    // exception.
    Object value = KotlinResults.unbox(result);

    Throwable exception = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;

    if (exception != null) {
      FragmentActivity context = fragment.getActivity();

      // A detached fragment has no activity, so the error is dropped instead of showing a snackbar
      // with no context.
      if (context != null) {
        ProviderListBinding binding = fragment.getBinding();
        View view = binding.getRoot();
        ErrorSnackbars.showErrorMessageSnackBar(context, view, exception, 0);
        return;
      }
      return;
    }

    NavController navController = NavHostFragment.findNavController(fragment);

    NavDestination destination = navController.getCurrentDestination();

    // -1 stands for "no current destination" and never equals a real destination id, so navigation
    // is skipped.
    int id = destination != null ? destination.getId() : -1;

    if (id == R.id.providerDetailFragment) {
      navController.navigate(R.id.action_providerDetails_to_insuranceStepFragment, new Bundle(), null);
    }
  }
}
