/*
 * Reports failures from an observed Result. A VirtualCareError whose SDK reason is
 * PROVIDER_OFFLINE sends the fragment back to observing the waiting state. Any other failure is
 * shown in an error snackbar on the fragment's root view, and a success produces no action.
 */
package app.waitingroom;

import app.util.KotlinResults;
import android.view.View;

import app.state.VirtualCareError;
import app.care.listeners.ErrorSnackbars;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class WaitingRoomErrorObserver<T> implements Observer {
    public final WaitingRoomFragment fragment;

    public WaitingRoomErrorObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void onChanged(Object o) {
        Object value = KotlinResults.unbox(o);
        // Only a Result.Failure yields a throwable. Any other unboxed value leaves error null, so
        // the method does nothing.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error != null) {
            // The PROVIDER_OFFLINE check comes first, so that reason never reaches the snackbar.
            if ((error instanceof VirtualCareError) && Intrinsics.areEqual(((VirtualCareError) error).sdkReason, "PROVIDER_OFFLINE")) {
                WaitingRoomFragment.observeWaitingState(this.fragment);
                return;
            }
            FragmentActivity activity = this.fragment.getActivity();
            // When the fragment has no activity attached, no snackbar is shown.
            if (activity != null) {
                View root = WaitingRoomFragment.getBinding(this.fragment).mRoot;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
                return;
            }
            return;
        }
    }
}
