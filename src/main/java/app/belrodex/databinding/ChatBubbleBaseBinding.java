/*
 * Holds a chat bubble's root, time and message views plus the ChatMessage bound to them;
 * ChatBubbleBinding supplies the views and fills mMessage through setMessage.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.visit.ChatMessage;

public abstract class ChatBubbleBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView timeText;

    public final TextView messageText;

    /**
     * Read by executeBindings; when it is null, the time shows the format applied to 0 and the
     * message text is null.
     */
    public ChatMessage mMessage;

    public ChatBubbleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView timeText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.messageText = messageText;
    }

    public abstract void setMessage(ChatMessage message);
}
