package app.providers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;

/**
 * Runs on every emission; unlike the other observers here, it never removes itself.
 */
public final class PaymentNavigationObserver<T> implements Observer<l0.f> {
    public final ProvidersFragment fragment;

    @Override
    public void onChanged(l0.f result) {
        // Loading dialog and inactivity timer are handled before branching, so success and failure
        // both do it.
        AppExtensionsKt.dismissLoadingDialog(fragment);
        fragment.getAnalytics().disableInactivityTimer(true);
        Object value = result.a_4;
        Throwable error = l0.f.a(value);
        if (error == null) {
            NavController navController = g0.h.b.f.r(fragment);
            NavDestination currentDestination = navController.getCurrentDestination();
            // Guards against navigating after the user has left the providers screen, where this
            // action would not resolve.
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
            if (activity != null) {
                View root = ProvidersFragment.getBinding(fragment).getRoot();
                ErrorSnackbars.showErrorSnackbar(activity, root, error, 0, 4);
            }
        }
    }

    public PaymentNavigationObserver(ProvidersFragment fragment) {
        this.fragment = fragment;
    }
}
