/*
 * Binds one chat row to a ChatMessage. setChatMessage or invalidateAll sets a dirty bit and
 * requests a rebind, and executeBindings then writes the formatted timestamp and the decoded text
 * into the two TextViews. Nothing is observed, so new content appears only when setChatMessage is
 * called again.
 */
package app.belrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.visit.ChatMessage;

import org.melvirio.android.ascn.onlinecare.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatItemBinding2 extends ChatItemBaseBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The chat bubble is found by id into slot 3 and is not kept in a field.
        sparseIntArray.put(R.id.awsdk_chatItem_chatBubble, 3);
    }

    public ChatItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ChatItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots: 0 is the root layout, 1 the message text, 2 the time text. localFieldCount is 0
        // because nothing is observed.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.chatLayout.setTag(null);
        this.timeView.setTag(null);
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String message;
        String timeText;
        long dirtyFlags;
        // Takes and clears the flags under the same lock setChatMessage uses, so a message set
        // during this pass triggers another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessage chatMessage = this.chatMessage;
        // Bit 1 means a new message and bit 2 a full rebind; mask 3 binds on either. Right after
        // construction the flags are 2, so the first pass runs even without a message.
        long chatMessageDirty = dirtyFlags & 3;
        String decodedMessage = null;
        if (chatMessageDirty != 0) {
            long timeStamp;
            if (chatMessage != null) {
                timeStamp = chatMessage.getTimeStamp();
                decodedMessage = chatMessage.getDecodedMessage();
            } else {
                // With no message, the time is formatted from 0 and the message text is cleared.
                timeStamp = 0;
            }
            // The timestamp is passed as a Long argument to the string resource's format.
            timeText = this.timeView.getResources().getString(R.string.awsdk_visit_chat_console_message_time_format, new Object[]{Long.valueOf(timeStamp)});
            message = decodedMessage;
        } else {
            timeText = null;
            message = null;
        }
        if (chatMessageDirty != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
            TextViewBindingAdapter.setText(this.messageView, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, which also replaces the -1 set in the constructor.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setChatMessage((ChatMessage) value);
        return true;
    }

    @Override
    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
