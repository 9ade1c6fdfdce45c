/*
 * Binds a ChatItem to a row with a RelativeLayout root and a title text view, showing the item's
 * message as the title. setVariable with id 8 stores the model in the inherited model field, sets
 * bit 0 of dirtyFlags and requests a rebind, while invalidateAll sets bit 1. executeBindings
 * copies and clears the flags and sets the text when either bit was set. The constructor looks up
 * the two views with mapBindings and then invalidates, so the first pass always writes the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chat.ui.ChatItem;
import org.melvirio.android.ascn.onlinecare.R;

public class SelectedItemBinding extends BaseLayoutBinding {

    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleTextView;
    // bit 0: model changed, bit 1: everything invalidated
    public long dirtyFlags = 0xffffffffffffffffL;

    public SelectedItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passes null for the id map and asks for two slots; the private constructor reads slot 0
        // as the root RelativeLayout and slot 1 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SelectedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags of both views, then registers this binding on the root view under
        // R.id.dataBinding.
        this.rootLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A model set during the pass raises a new bit, so hasPendingBindings()
        // still reports it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatItem model = this.model;
        String text = null;
        // Either bit triggers the update. For example, flags 0x1 after setVariable or 0x2 after
        // invalidateAll both give a non-zero result with 0x3. A null model yields null text.
        if ((dirtyFlags & 0x3) != 0) {
            text = model == null ? null : model.message;
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the model. Any other id changes nothing and returns false.
        if (8 == variableId) {
            this.model = (ChatItem) variable;
            synchronized(this) {
                // ORed in, so a pending bit 1 from invalidateAll survives until the next pass.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 1 alone; executeBindings still refreshes the title
            // because its mask includes that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
