/*
 * Concrete row binding that writes a SelectableCondition's name and current state into the label
 * and the checkbox. setVariable stores the item under id 9 and sets bit 0 of mDirtyFlags, and
 * invalidateAll sets bit 1. executeBindings clears the flags and rewrites both views if either bit
 * was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

import app.medicalconditions.SelectableCondition;

public class CheckableRowImplBinding extends CheckableRowBinding {
    public long mDirtyFlags;

    public CheckableRowImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, with no includes and no id table, so mapBindings finds all of
        // them through their data binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped before the super call, so they are passed in through this constructor.
    private CheckableRowImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the label and slot 2 the checkbox; the local field
        // count is 0 because nothing is observed.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (CheckBox) bindings[2]);
        this.mDirtyFlags = -1L;
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = null;
        boolean current = false;
        final SelectableCondition mItem = this.mItem;
        // Mask 3 covers bit 0 (item set) and bit 1 (full invalidation). For example, flags of 1
        // after setVariable give 1, so the views update; flags of 0 after a finished pass give 0,
        // so nothing is written.
        long n = dirtyFlags & 3L;
        // With a null item, name stays null and current stays false, so the row is blanked and
        // unchecked instead of skipped.
        if (n != 0L && mItem != null) {
            name = mItem.getName();
            current = mItem.isCurrent();
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.labelText, name);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, current);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 1 alone forces both views to be rewritten.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = false;
        // Only id 9 is handled; any other id returns false and changes nothing.
        if (9 == n) {
            this.mItem = (SelectableCondition) o;
            synchronized (this) {
                // Bit 0 records the item change for the next pass of executeBindings().
                this.mDirtyFlags |= 0x1L;
            }
            // Notifies listeners of property 9, then asks for a rebind so that the new item
            // reaches the views.
            this.notifyPropertyChanged(9);
            this.requestRebind();
            b = true;
        }
        return b;
    }

    @Override
    public boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        // Nothing is observed, so no field change is handled.
        return false;
    }
}
