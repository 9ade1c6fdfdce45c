/*
 * Handles a dialog button tap by taking the fragment from the ProviderResultObserver it was built
 * with and leaving the waiting room; the tapped button index is ignored.
 */
package app.waitingroom;

import android.content.DialogInterface;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class DialogRetryListener implements DialogInterface.OnClickListener {
    public final ProviderResultObserver retryObserver;

    public DialogRetryListener(ProviderResultObserver providerResultObserver) {
        this.retryObserver = providerResultObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WaitingRoomFragment fragment = this.retryObserver.waitingRoomFragment;
        int state = WaitingRoomFragment.sharedState;
        fragment.exitWaitingRoom();
    }
}
