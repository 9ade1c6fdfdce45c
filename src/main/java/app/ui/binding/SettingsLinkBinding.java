/*
 * Concrete binding for a LinearLayoutCompat root holding a settings link TextView, with no bound
 * variables. mapBindings fills two slots: the root at 0, passed as contentLayout, and the
 * goToSettingsLink view at 1. The dirty flag only tracks whether a pass is due; executeBindings
 * clears it and updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import org.melvirio.android.ascn.onlinecare.R;

public class SettingsLinkBinding extends SimpleLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goToSettingsLink, 1);
    }

    public SettingsLinkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SettingsLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the link first and the root second, so slot 1 comes before
        // slot 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
        );
        // The root doubles as contentLayout, so clearing this tag clears the root's own tag.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
