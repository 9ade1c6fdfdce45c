/*
 * Binds a waiting-room item's title, body and icon into a row with two texts and an image. With no
 * id table, mapBindings() fills the four slots from binding tags only; the root stays in
 * rootLayout and the other three views go to the superclass. setVariable() with id 22 stores the
 * item and sets bit 0x1, and invalidateAll() stores 0x2. executeBindings() clears the flags under
 * the lock and writes all three views from the item, or nulls when it is absent.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.waitingroom.WaitingRoomItem;
import org.melvirio.android.ascn.onlinecare.R;

public class TextImageItemBinding extends SummaryRowBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 means a new item was set and 0x2 means invalidateAll() asked for a full rebind. The
     * constructor replaces the initial -1 with 2.
     */
    public long virtualcareDirtyFlags = -1L;

    public TextImageItemBinding(@Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // Four slots: the root at 0 and the three written views at 1 to 3. Passing null as the id
        // table means no view is looked up by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private TextImageItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Starting at flag 2 makes the first executeBindings() pass write all three views even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = virtualcareDirtyFlags;
            virtualcareDirtyFlags = 0L;
        }
        // A null item still leads to writes: both texts get null and the image drawable is
        // cleared.
        WaitingRoomItem viewModel = this.item;
        String viewModelTitle = null;
        String viewModelBody = null;
        Drawable viewModelIcon = null;

        // Example: after setVariable(22, item) the local flags are 0x1, 3L & 0x1 is non-zero, and
        // title, body and icon are read. A later pass with flags 0 skips both blocks.
        if ((localDirtyFlags & 3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.body
                    viewModelBody = viewModel.body;
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
        }
        if ((localDirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, viewModelBody);
            this.iconImage.setImageDrawable(viewModelIcon);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending 0x1 with 0x2. Both bits pass the 3L mask, so the next pass
                // still reads the current item.
                this.virtualcareDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (virtualcareDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false with nothing stored.
        if (22 == variableId) {
            // The item is set here rather than in a setter. It is stored before the bit, so the
            // scheduled pass sees it, and a value that is not a WaitingRoomItem fails the cast.
            this.item = (WaitingRoomItem) variable;
            synchronized(this) {
                virtualcareDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }
}
