package app.waitingroom;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.valvaTra.AppExtensionsKt;

public final class WaitingRoomCompletionObserver<T> implements g0.o.c0 {
    public final WaitingRoomFragment fragment;

    public WaitingRoomCompletionObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void d(Object o) {
        l0.f result = (l0.f) o;
        // The loading dialog closes before either outcome is handled.
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        // Success leaves for the practices screen. A failure falls back to watching the transfer
        // state.
        if (l0.f.a(result.a_4) == null) {
            this.fragment.navigateToPractices();
        } else {
            WaitingRoomFragment.observeTransferState(this.fragment);
        }
    }
}
