/*
 * Handles the leave action in the waiting room. It tells the visit manager to abandon the guest
 * conference, then launches LogoutCoroutine in the fragment's lifecycle scope to open the welcome
 * screen.
 */
package app.guest.waitingroom;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.melvirio.virtualcare.guest.waitingroom.GuestWaitingRoomFragment;

public final class LeaveClickListener implements View.OnClickListener {
    public final GuestWaitingRoomFragment fragment;

    public LeaveClickListener(GuestWaitingRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestWaitingRoomFragment waitingRoomFragment = fragment;
        // Called synchronously before the launch, so the abandon request is issued even if the
        // coroutine is later cancelled with the lifecycle.
        waitingRoomFragment.getViewModel().repository.guestDelegate.getVisitManager().abandonGuestConference();
        GuestWaitingRoomFragment waitingRoom = this.fragment;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(waitingRoom), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(waitingRoom, null));
    }
}
