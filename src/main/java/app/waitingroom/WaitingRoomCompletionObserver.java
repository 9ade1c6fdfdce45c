/*
 * Handles a finished waiting room result. It dismisses the loading dialog, then navigates to
 * practices on success or goes back to observing the transfer state on failure. Unlike
 * CancelVisitObserver, it does not change the fragment's service.
 */
package app.waitingroom;

import app.util.KotlinResults;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.valvaTra.AppExtensionsKt;

import androidx.lifecycle.Observer;

import kotlin.Result;

public final class WaitingRoomCompletionObserver<T> implements Observer {
    public final WaitingRoomFragment fragment;

    public WaitingRoomCompletionObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void onChanged(Object o) {
        Result result = (Result) o;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        // A null or non-Failure unboxed value counts as success and leads to navigation.
        if (!(KotlinResults.unbox(result) instanceof Result.Failure)) {
            this.fragment.navigateToPractices();
        } else {
            WaitingRoomFragment.observeTransferState(this.fragment);
        }
    }
}
