/*
 * Runs when no provider is available for a transfer. It dismisses the loading dialog and shows an
 * alert whose only button leads to the practices screen.
 */
package app.waitingroom;

import androidx.lifecycle.Observer;

import android.app.AlertDialog;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.valvaTra.AppExtensionsKt;

public final class NoProvidersObserver<T> implements Observer {
    public final WaitingRoomFragment fragment;

    public NoProvidersObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void onChanged(Object o) {
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
        builder.setMessage(this.fragment.getString(R.string.noProvidersAvailableForTransfer));
        builder.setPositiveButton(this.fragment.getString(android.R.string.ok), new NoProvidersDismissListener(this));
        builder.create().show();
    }
}
