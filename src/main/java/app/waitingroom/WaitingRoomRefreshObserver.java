/*
 * On any emitted value, which is not read, calls observeWaitingState on the fragment.
 */
package app.waitingroom;

import androidx.lifecycle.Observer;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class WaitingRoomRefreshObserver<T> implements Observer {
    public final WaitingRoomFragment fragment;

    public WaitingRoomRefreshObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void onChanged(Object o) {
        WaitingRoomFragment.observeWaitingState(this.fragment);
    }
}
