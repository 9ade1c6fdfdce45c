/*
 * Handles the result of a payment-step request. It first closes the loading dialog and re-enables
 * analytics, then either navigates from the providers screen to payment selection or shows the
 * failure in a snackbar. Unlike the other observers here, it never removes itself, so it reacts to
 * every emission.
 */
package app.providers;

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

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;

public final class PaymentNavigationObserver<T> implements Observer<Result> {
    public final ProvidersFragment fragment;

    @Override
    public void onChanged(Result result) {
        AppExtensionsKt.dismissLoadingDialog(fragment);
        fragment.getAnalytics().setEnabled(true);
        Object value = KotlinResults.unbox(result);
        // Only a Result.Failure carries an exception. Any other unboxed value counts as success,
        // and its content is not read.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            NavController navController = NavHostFragment.findNavController(fragment);
            NavDestination currentDestination = navController.getCurrentDestination();
            // The destination check keeps a repeated or late emission from firing an action the
            // current screen does not define, which NavController rejects with an exception.
            if (currentDestination != null && currentDestination.getId() == R.id.providersFragment) {
                navController.navigate(
                        R.id.action_providersFragment_to_paymentSelectionFragment,
                        new Bundle(),
                        null
                );
            }
        } else {
            // Launch error
            FragmentActivity activity = fragment.getActivity();
            // When the fragment is detached from its activity, the error is dropped and no
            // snackbar is shown.
            if (activity != null) {
                View root = fragment.getBinding().getRoot();
                ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
            }
        }
    }

    public PaymentNavigationObserver(ProvidersFragment fragment) {
        this.fragment = fragment;
    }
}
