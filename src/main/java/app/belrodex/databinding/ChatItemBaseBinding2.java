/*
 * Holds the chat row's root layout, time view and message view, which a subclass constructor sets
 * once, plus the ChatMessage shown. ChatItemBinding2 fills these and implements setChatMessage.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.visit.ChatMessage;

public abstract class ChatItemBaseBinding2 extends ViewDataBinding {
    public final ConstraintLayout chatLayout;
    public final TextView timeView;
    public final TextView messageView;
    public ChatMessage chatMessage;

    public ChatItemBaseBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout chatLayout, TextView timeView, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.chatLayout = chatLayout;
        this.timeView = timeView;
        this.messageView = messageView;
    }

    public abstract void setChatMessage(ChatMessage chatMessage);
}
