/*
 * Holds a chat message row's root layout and message view, plus the ChatMessage shown.
 * ChatMessageBinding2 fills these from its mapped views and implements setChatMessage.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.visit.ChatMessage;

public abstract class ChatMessageBaseBinding2 extends ViewDataBinding {
    public final ConstraintLayout chatLayout;
    public final TextView messageView;
    public ChatMessage chatMessage;

    public ChatMessageBaseBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout chatLayout, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.chatLayout = chatLayout;
        this.messageView = messageView;
    }

    public abstract void setChatMessage(ChatMessage chatMessage);
}
