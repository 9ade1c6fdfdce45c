/*
 * Binds one ChatMessage to a chat bubble's time and message text. setMessage sets bit 0 and
 * invalidateAll sets bit 1 of mDirtyFlags, and each requests a rebind. executeBindings copies and
 * clears those bits and rewrites both TextViews when either is set. No observables are registered,
 * so the message is read again only when a new one is set or everything is invalidated.
 */
package app.belrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.visit.ChatMessage;

import org.melvirio.android.ascn.onlinecare.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatBubbleBinding extends ChatBubbleBaseBinding {

    /**
     * Maps the bubble container's id to slot 3 of the four-slot mapBindings array; the constructor
     * casts it to LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 2 before any bind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.awsdk_chatItem_chatBubble, 3);
    }

    public ChatBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChatBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding registers no observables, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        LinearLayout chatBubble = (LinearLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long messageTimeStamp;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // messageTimeStamp stays 0 unless a message is present, so a null message formats the
            // time from 0.
            messageTimeStamp = 0L;
            mDirtyFlags = 0;
        }
        ChatMessage message = mMessage;
        String messageDecodedMessage = null;
        String timeTextMessageTimeStamp = null;

        // Either bit refreshes both values; the time string comes from the view's resources, with
        // the timestamp passed as a Long argument to the format string.
        if ((dirtyFlags & 3L) != 0) {
                if(message != null) {
                    // read message.timeStamp
                    messageTimeStamp = message.getTimeStamp();
                    // read message.decodedMessage
                    messageDecodedMessage = message.getDecodedMessage();
                }
                // read R.string.awsdk_visit_chat_console_message_time_format, message.getTimeStamp()
                timeTextMessageTimeStamp = timeText.getResources().getString(R.string.awsdk_visit_chat_console_message_time_format, Long.valueOf(messageTimeStamp));
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeTextMessageTimeStamp);
            TextViewBindingAdapter.setText(this.messageText, messageDecodedMessage);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2, replacing any pending bit 0; 2 & 3 is non-zero, so both TextViews are
            // rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observers are ever registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setMessage(ChatMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses variable id 1, the same id that setVariable accepts for the message.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted, and its value must be a ChatMessage or the cast throws; other ids
        // return false.
        boolean variableSet = true;
        switch(variableId) {
        case 1 :
            setMessage((ChatMessage) variable);
        break;
        default:
            variableSet = false;
            break;
    }
        return variableSet;
    }
}
