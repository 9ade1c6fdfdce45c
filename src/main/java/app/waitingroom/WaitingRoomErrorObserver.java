package app.waitingroom;

import android.view.View;

import app.state.VirtualCareError;
import app.care.listeners.ErrorSnackbars;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class WaitingRoomErrorObserver<T> implements g0.o.c0 {
    public final WaitingRoomFragment fragment;

    public WaitingRoomErrorObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void d(Object o) {
        Object value = ((l0.f) o).a_4;
        Throwable error = l0.f.a(value);
        // Only failures are handled. A successful result does nothing.
        if (error != null) {
            // An offline provider is not shown as an error. The fragment goes back to watching the
            // waiting state.
            if ((error instanceof VirtualCareError) && Intrinsics.areEqual(((VirtualCareError) error).sdkReason, "PROVIDER_OFFLINE")) {
                WaitingRoomFragment.observeWaitingState(this.fragment);
                return;
            }
            g0.l.b.d activity = this.fragment.getActivity();
            // No snackbar is shown once the fragment has no activity.
            if (activity != null) {
                View root = WaitingRoomFragment.getBinding(this.fragment).e_3;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                ErrorSnackbars.showThrowableSnackbar(activity, root, error, 0, 4);
                return;
            }
            return;
        }
    }
}
