package app.waitingroom;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.valvaTra.AppExtensionsKt;

public final class CancelVisitObserver<T> implements g0.o.c0 {
    public final WaitingRoomFragment fragment;

    public CancelVisitObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void d(Object o) {
        l0.f result = (l0.f) o;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        // Waiting is turned back on for either outcome, undoing the pause set before the cancel
        // request.
        this.fragment.getService().setWaiting(true);
        // Success goes to the practices screen. A failure watches the transfer state.
        if (l0.f.a(result.a_4) == null) {
            this.fragment.navigateToPractices();
        } else {
            WaitingRoomFragment.observeTransferState(this.fragment);
        }
    }
}
