package app.waitingroom;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class WaitingRoomRefreshObserver<T> implements g0.o.c0 {
    public final WaitingRoomFragment fragment;

    public WaitingRoomRefreshObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void d(Object o) {
        // Ignores the value. Every emission calls observeWaitingState again.
        WaitingRoomFragment.observeWaitingState(this.fragment);
    }
}
