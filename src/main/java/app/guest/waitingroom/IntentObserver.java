/*
 * Starts each Intent emitted on the waiting-room intents stream as an activity from the fragment
 * given at construction. Every new value launches one activity.
 */
package app.guest.waitingroom;

import android.content.Intent;

import androidx.lifecycle.Observer;

import org.melvirio.virtualcare.guest.waitingroom.GuestWaitingRoomFragment;

public final class IntentObserver<T> implements Observer {

    @Override
    public void onChanged(Object obj) {
        Intent intent = (Intent) obj;
        GuestWaitingRoomFragment fg;

        fg = fragment;
        fg.startActivity(intent);
    }

    public final GuestWaitingRoomFragment fragment;

    public IntentObserver(GuestWaitingRoomFragment fr) {

        fragment = fr;
    }
}
