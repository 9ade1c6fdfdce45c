/*
 * Routes a tap to one of two insurance screens, depending on whether the current consumer, read
 * through the account view model's SdkBridge, has a subscription.
 */
package org.melvirio.virtualcare.accountsettings.listeners;

import android.view.View;

import androidx.navigation.NavController;

import org.melvirio.virtualcare.accountinfo2.AccountInfoViewModel;
import app.ui.binding.DashboardBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.accountsettings.AccountSettingsFragment;

public final class InsuranceNavigationListener implements View.OnClickListener {

    public final NavController navController;
    public final AccountSettingsFragment fragment;

    public InsuranceNavigationListener(NavController navController, DashboardBinding binding, AccountSettingsFragment fragment) {
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment's preferencesViewModel, cast to AccountInfoViewModel, is read on every
        // click, so the choice reflects the subscription at tap time. A non-null subscription
        // opens viewInsuranceFragment and a null one opens manageInsuranceFragment.
        if (((AccountInfoViewModel) fragment.preferencesViewModel.getValue()).repository.getConsumer().getSubscription() != null) {
            this.navController.navigate(R.id.viewInsuranceFragment, null, null);
        } else {
            this.navController.navigate(R.id.manageInsuranceFragment, null, null);
        }
    }
}
