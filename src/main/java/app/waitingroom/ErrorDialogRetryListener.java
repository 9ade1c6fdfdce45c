/*
 * Handles the OK button of ErrorObserver's generic error dialog by leaving the waiting room
 * through that observer's fragment, whatever button index is passed.
 */
package app.waitingroom;

import android.content.DialogInterface;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    public final ErrorObserver errorObserver;

    public ErrorDialogRetryListener(ErrorObserver errorObserver) {
        this.errorObserver = errorObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WaitingRoomFragment fragment = this.errorObserver.fragment;
        int state = WaitingRoomFragment.sharedState;
        fragment.exitWaitingRoom();
    }
}
