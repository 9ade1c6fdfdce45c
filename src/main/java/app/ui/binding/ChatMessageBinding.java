/*
 * Concrete binding for the chat screen. It resolves the root ConstraintLayout and four child views
 * from an inflated tree and passes them to ChatMessageBaseBinding in that constructor's parameter
 * order. No variables or observable fields are bound, so a binding pass only resets dirtyFlags.
 * The constructor ends with invalidateAll, which sets the flag and asks the library to schedule a
 * pass; executeBindings then clears it, and hasPendingBindings reports whether that has happened.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

public class ChatMessageBinding extends ChatMessageBaseBinding {

    /**
     * Each id's number is its slot in the mapBindings array; mapBindings is asked for 5 slots so
     * that slot 0 can hold the root and slots 1 to 4 the mapped views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatMessageRecyclerView, 1);
        sViewsWithIds.put(R.id.chatMessageLayout, 2);
        sViewsWithIds.put(R.id.chatMessageInput, 3);
        sViewsWithIds.put(R.id.chatMessageSend, 4);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ChatMessageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 3 is the input, 2 the layout, 1 the list
        // and 4 the send button. A slot passed to the wrong parameter fails its cast when the
        // binding is constructed.
        super(bindingComponent, root, 0, (EditText)bindings[3], (ConstraintLayout) bindings[2],
                (RecyclerView)bindings[1],(ImageButton) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view under R.id.dataBinding so library lookups from the
        // view can return it.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }
}
