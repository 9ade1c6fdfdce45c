package org.melvirio.virtualcare.accountsettings.listeners;

import android.view.View;

import app.ui.binding.DashboardBinding;

import g0.b.c.h;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.accountsettings.AccountSettingsFragment;

/**
 * Asks for confirmation before logging out.
 */
public final class LogoutWarningClickListener implements View.OnClickListener {

    public final AccountSettingsFragment fragment;

    public LogoutWarningClickListener(DashboardBinding binding, AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSettingsFragment accountSettingsFragment = this.fragment;
        // requireActivity throws if the fragment is not attached to an activity.
        h.a builder = new h.a(accountSettingsFragment.requireActivity());
        String string = this.fragment.getString(R.string.logout_warning);
        builder.a.f = string;
        // Only the logout choice gets a listener. Cancel passes null, so it runs no logout step.
        builder.d(accountSettingsFragment.getString(R.string.logout), new LogoutConfirmListener(accountSettingsFragment));
        builder.b(accountSettingsFragment.getString(R.string.cancel), null);
        builder.a().show();
    }
}
