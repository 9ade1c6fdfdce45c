/*
 * Reacts to each error pushed to the waiting room by showing an error snackbar over the fragment's
 * root view. It then launches LogoutCoroutine in the fragment's lifecycle scope, which opens the
 * welcome screen. The fragment is fixed at construction and read again on every change.
 */
package app.guest.waitingroom;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.care.listeners.ErrorSnackbars;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.melvirio.virtualcare.guest.waitingroom.GuestWaitingRoomFragment;

public final class ErrorObserver<T> implements Observer {
    @Override
    public void onChanged(Object obj) {
        Throwable th = (Throwable) obj;
        GuestWaitingRoomFragment fg = fragment;
        FragmentActivity requireActivity = fg.requireActivity();
        View view = GuestWaitingRoomFragment.getBinding(fragment).getRoot();
        ErrorSnackbars.showErrorMessageSnackBar(requireActivity, view, th, 0);
        fg = fragment;
        // Launched only after the snackbar is queued, so the message is requested before the
        // screen changes. lifecycleScope cancels the coroutine if the fragment's lifecycle is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fg), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(fg, null));
    }

    public final GuestWaitingRoomFragment fragment;

    public ErrorObserver(GuestWaitingRoomFragment fr) {
        super();
        fragment = fr;
    }
}
