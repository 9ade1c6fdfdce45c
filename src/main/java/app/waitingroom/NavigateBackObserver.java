/*
 * Observer that reacts to any emitted Unit event by sending the waiting room fragment to its
 * practices screen; the event value itself is never read.
 */
package app.waitingroom;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class NavigateBackObserver<T> implements Observer<Unit> {
    public NavigateBackObserver(WaitingRoomFragment waitingRoomFragment) {
        this.waitingRoomFragment = waitingRoomFragment;
    }

    @Override
    public final void onChanged(Unit it) {
        // The fragment held by this observer is the one told to navigate.
        WaitingRoomFragment fragment = this.waitingRoomFragment;
        int i = WaitingRoomFragment.defaultIndex;
        fragment.navigateToPractices();
    }

    /**
     * Fragment that is the navigation target, kept for as long as the observer lives.
     */
    public final WaitingRoomFragment waitingRoomFragment;
}
