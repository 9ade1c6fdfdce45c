/*
 * Binds a header-and-detail row that has no expressions. Three slots are mapped, and the root
 * container and two text views are passed to the superclass. The binding keeps only a pending
 * flag: invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings() reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class HeaderDetailBinding extends DetailRowBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long virtualcareDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.detail, 2);
    }

    public HeaderDetailBinding(@Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // Three slots: the root at 0, header at 1 and detail at 2. The constructor below passes
        // them in the order detail, container, header.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private HeaderDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // container is slot 0, the root, so this clears the root's layout tag before the binding
        // is stored on the view.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used, and it means a rebind is pending.
                this.virtualcareDirtyFlags = 1L;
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
        // Reports every id as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the pending flag. After
        // this, hasPendingBindings() reports false.
        synchronized (this) {
            virtualcareDirtyFlags = 0L;
        }
    }
}
