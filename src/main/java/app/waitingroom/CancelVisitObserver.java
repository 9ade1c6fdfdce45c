/*
 * Handles the result of a visit cancel. It dismisses the loading dialog and enables the fragment's
 * service again. It then navigates to practices on success, or goes back to observing the transfer
 * state on failure.
 */
package app.waitingroom;

import app.util.KotlinResults;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.valvaTra.AppExtensionsKt;

import androidx.lifecycle.Observer;

import kotlin.Result;

public final class CancelVisitObserver<T> implements Observer {
    public final WaitingRoomFragment fragment;

    public CancelVisitObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void onChanged(Object o) {
        Result result = (Result) o;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        this.fragment.getService().setEnabled(true);
        // KotlinResults.unbox returns the inner value. Only a Result.Failure counts as a failure,
        // so any other value, null included, leads to navigation.
        if (!(KotlinResults.unbox(result) instanceof Result.Failure)) {
            this.fragment.navigateToPractices();
        } else {
            WaitingRoomFragment.observeTransferState(this.fragment);
        }
    }
}
