/*
 * Binding for a toolbar layout with no data variables. It captures the LinearLayout root and the
 * title, back arrow and delete button by id, passes those three to the parent, and executeBindings
 * only clears dirtyFlags. invalidateAll sets bit 0x1 and schedules a rebind, so hasPendingBindings
 * is true until that rebind runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import org.melvirio.android.ascn.onlinecare.R;

public class ToolbarBinding extends IconTextBinding {

    public final LinearLayout rootLayout;

    /**
     * Slots 1 to 3 are for the id-mapped views; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_title, 1);
        viewsWithIds.put(R.id.backArrow, 2);
        viewsWithIds.put(R.id.deleteImageButton, 3);
    }

    public long dirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Argument order is back arrow, delete button, title; each cast must match the view's
        // class in the layout.
        super(bindingComponent, root, 0, (ImageView)objs[2], (ImageView)objs[3], (TextView)objs[1]);
        this.rootLayout = (LinearLayout)objs[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
