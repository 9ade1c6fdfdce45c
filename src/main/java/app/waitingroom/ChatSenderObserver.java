/*
 * Shows the chat sender in the header of the waiting room each time a sender value is observed,
 * and makes the header visible.
 */
package app.waitingroom;

import androidx.lifecycle.Observer;

import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class ChatSenderObserver<T> implements Observer {
    public final WaitingRoomFragment fragment;

    public ChatSenderObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public void onChanged(Object o) {
        String sender = (String) o;
        ViewGroup container = WaitingRoomFragment.getBinding(this.fragment).headerLayout;
        TextView senderTextView = WaitingRoomFragment.getBinding(this.fragment).chatSenderTextView;
        Intrinsics.checkNotNullExpressionValue(senderTextView, "binding.chatSenderTextView");
        CharSequence text = senderTextView.getText();
        // The name is written only while the text view is empty. The first name shown therefore
        // stays, and later values only show the header again.
        if (text == null || text.length() == 0) {
            TextView textView = WaitingRoomFragment.getBinding(this.fragment).chatSenderTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.chatSenderTextView");
            // A null sender falls back to the generic staff-member string resource.
            if (sender == null) {
                sender = this.fragment.getString(R.string.aStaffMember);
            }
            textView.setText(sender);
        }
        // Visibility 0 is View.VISIBLE. It is set on every change, whether or not the text was
        // updated.
        container.setVisibility(0);
    }
}
