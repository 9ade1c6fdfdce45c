/*
 * Binds a text-only chat row to a ChatMessage. setChatMessage or invalidateAll sets a dirty bit
 * and requests a rebind, and executeBindings then writes the decoded text into the message view.
 * Nothing is observed, so the text changes only when a new message is set.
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

public class ChatMessageBinding2 extends ChatMessageBaseBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The chat bubble is mapped by id into slot 2 but is not kept in a field.
        sparseIntArray.put(R.id.awsdk_chatItem_chatBubble, 2);
    }

    public ChatMessageBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ChatMessageBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root layout and slot 1 the message text. localFieldCount is 0 because
        // nothing is observed.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.chatLayout.setTag(null);
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String message;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessage chatMessage = this.chatMessage;
        long chatMessageDirty = dirtyFlags & 3;
        // Mask 3 covers a new message (bit 1) and a full rebind (bit 2). A null message clears the
        // text instead of leaving old content visible.
        if (chatMessageDirty == 0 || chatMessage == null) {
            message = null;
        } else {
            message = chatMessage.getDecodedMessage();
        }
        if (chatMessageDirty != 0) {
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
            // Assigned rather than ORed, so the constructor's -1 becomes just the full-rebind bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
