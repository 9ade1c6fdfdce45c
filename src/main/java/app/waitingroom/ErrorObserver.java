/*
 * Turns a boxed Kotlin Result into the fragment's next step: success goes to visit wrap-up, a
 * provider bail goes back to observing the waiting state, and any other failure shows a generic
 * error dialog whose OK button exits the waiting room.
 */
package app.waitingroom;

import app.util.KotlinResults;
import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.state.VirtualCareError;

public final class ErrorObserver<T> implements Observer<T> {
    public final WaitingRoomFragment fragment;

    @Override
    public final void onChanged(T t) {
        Object value = KotlinResults.unbox(t);
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            Unit unit = (Unit) value;
            WaitingRoomFragment.navigateToVisitWrapUp(this.fragment);
        } else if (error instanceof VirtualCareError && Intrinsics.areEqual(((VirtualCareError) error).message, "PROVIDER_BAIL")) {
            WaitingRoomFragment.observeWaitingState(this.fragment);
        } else {
            new AlertDialog.Builder(this.fragment.getContext()).setMessage(this.fragment.getString(R.string.genericError))
                    .setPositiveButton(this.fragment.getString(android.R.string.ok), new ErrorDialogRetryListener(this)).create().show();
        }
    }

    public ErrorObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }
}
