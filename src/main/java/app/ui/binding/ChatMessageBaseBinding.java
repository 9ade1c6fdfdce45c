/*
 * Abstract base for a chat screen binding that exposes the message input, the message list and the
 * send button as public final fields for screen code to use directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatMessageBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText chatMessageInput;
    @NonNull

    public final RecyclerView chatMessageRecyclerView;

    @NonNull
    public final ImageButton chatMessageSend;

    public ChatMessageBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText chatMessageInput,
            ConstraintLayout chatMessageLayout, RecyclerView chatMessageRecyclerView,
            ImageButton chatMessageSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMessageInput = chatMessageInput;
        this.chatMessageRecyclerView = chatMessageRecyclerView;
        this.chatMessageSend = chatMessageSend;
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }
}
