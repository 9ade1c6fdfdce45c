/*
 * Shows a confirmation dialog before logout. The positive button hands off to
 * LogoutConfirmListener, so nothing is logged out unless the user confirms.
 */
package org.melvirio.virtualcare.accountsettings.listeners;

import android.view.View;

import app.ui.binding.DashboardBinding;

import androidx.appcompat.app.AlertDialog;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.accountsettings.AccountSettingsFragment;

public final class LogoutWarningClickListener implements View.OnClickListener {

    public final AccountSettingsFragment fragment;

    public LogoutWarningClickListener(DashboardBinding binding, AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSettingsFragment accountSettingsFragment = this.fragment;
        // Built on requireActivity, so a click after the fragment detaches throws
        // IllegalStateException.
        AlertDialog.Builder builder = new AlertDialog.Builder(accountSettingsFragment.requireActivity());
        String string = this.fragment.getString(R.string.logout_warning);
        builder.setMessage(string);
        // A new LogoutConfirmListener is created per click, bound to this same fragment.
        builder.setPositiveButton(accountSettingsFragment.getString(R.string.logout), new LogoutConfirmListener(accountSettingsFragment));
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(accountSettingsFragment.getString(R.string.cancel), null);
        builder.create().show();
    }
}
