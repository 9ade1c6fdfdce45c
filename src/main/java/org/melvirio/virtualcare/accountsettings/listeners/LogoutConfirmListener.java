/*
 * Handles the confirm button of the logout dialog: runs the logout handlers first, then opens
 * WelcomeActivity and closes the current activity.
 */
package org.melvirio.virtualcare.accountsettings.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import org.melvirio.virtualcare.accountsettings.AccountSettingsFragment;
import org.melvirio.virtualcare.welcome.WelcomeActivity;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public final AccountSettingsFragment fragment;

    public LogoutConfirmListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ((LogoutViewModel) this.fragment.accountViewModel.getValue()).logout();
        // The handlers have already run when the welcome screen starts; the fragment must still be
        // attached, since requireActivity throws otherwise.
        this.fragment.startActivity(new Intent(
                this.fragment.requireActivity(), WelcomeActivity.class
        ));
        // Finishing the host activity removes it from the back stack, so Back from the welcome
        // screen does not return to account settings.
        this.fragment.requireActivity().finish();
    }
}
