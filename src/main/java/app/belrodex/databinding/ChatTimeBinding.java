/*
 * Binds a ChatMessage to the single TextView of a time row, using the same bit scheme as the other
 * chat bindings: setMessage sets bit 0, invalidateAll sets bit 1, and executeBindings clears both.
 * The text written into timeText is the message's getDecodedMessage(), not a formatted timestamp.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.visit.ChatMessage;

import org.melvirio.android.ascn.onlinecare.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatTimeBinding extends ChatTimeBaseBinding {

    /**
     * Overwritten with 2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ChatTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, root and timeText, with no extra id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ChatTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setMessage made during the bind keeps its
            // bit for the next pass.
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
            TextViewBindingAdapter.setText(this.timeText, messageDecodedMessage);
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
            // Bit 1 alone passes the mask 3, so a full rebind rewrites timeText.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots, so this always returns false.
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
