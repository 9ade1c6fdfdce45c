/*
 * Holds a chat item's root and message view together with its ChatMessage; ChatItemBinding
 * supplies the views and assigns mMessage through setMessage.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.visit.ChatMessage;

public abstract class ChatItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView messageText;

    /**
     * Read by executeBindings; a null message leaves messageText with null text.
     */
    public ChatMessage mMessage;

    public ChatItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    public abstract void setMessage(ChatMessage message);
}
