/*
 * Writes a ChatMessage's decoded text into a message row. setMessage sets bit 0 and invalidateAll
 * sets bit 1 of mDirtyFlags, and each requests a rebind. executeBindings copies and clears the
 * bits under the lock and writes the text when either bit is set. With no observer slots, only
 * those two calls cause a refresh.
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

public class ChatMessageBinding extends ChatMessageBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Overwritten with 2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps the bubble container's id to slot 2 of the three-slot mapBindings array; slots 0
        // and 1 are the root and the message view.
        sViewsWithIds.put(R.id.awsdk_chatItem_chatBubble, 2);
    }

    public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        LinearLayout chatBubble = (LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared in one locked step so that a setMessage arriving during the bind
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage message = mMessage;
        String messageDecodedMessage = null;

        if ((dirtyFlags & 3L) != 0) {
                // A null message leaves the text null.
                if(message != null) {
                    // read message.decodedMessage
                    messageDecodedMessage = message.getDecodedMessage();
                }
        }
        if ((dirtyFlags & 3L) != 0) {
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
            // Bit 1 alone passes the mask 3, so a full rebind rewrites the text.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observables are registered.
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
