/*
 * Holds a time row's LinearLayout root and TextView together with its ChatMessage; ChatTimeBinding
 * supplies the views and assigns mMessage through setMessage.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.visit.ChatMessage;

public abstract class ChatTimeBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView timeText;

    /**
     * Read by executeBindings; null leaves the time text null.
     */
    public ChatMessage mMessage;

    public ChatTimeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.timeText = timeText;
    }

    public abstract void setMessage(ChatMessage message);
}
