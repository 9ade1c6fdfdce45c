/*
 * Handles the OK button of the error dialog shown by WaitingRoomNavigationObserver by sending its
 * fragment to the practices screen.
 */
package app.waitingroom;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final WaitingRoomNavigationObserver owner;

    public DismissClickListener(WaitingRoomNavigationObserver waitingRoomNavigationObserver) {
        this.owner = waitingRoomNavigationObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.fragment.navigateToPractices();
    }
}
