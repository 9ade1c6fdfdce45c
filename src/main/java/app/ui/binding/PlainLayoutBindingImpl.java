/*
 * Binding for a layout whose only mapped view is its root ConstraintLayout. The constructor asks
 * mapBindings for one slot with no id table, stores slot 0, tags the root with this binding and
 * schedules a first pass. After that pass the flag goes from 0x1 to 0, and it stays there unless
 * invalidateAll() runs again.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * No variables or expressions, so executeBindings() only clears the flag and a pass updates no views.
 */
public class PlainLayoutBindingImpl extends PlainLayoutBinding  {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags =  -1L ;

    public PlainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and two null tables: only the root is collected, with no included layouts and
        // no id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PlainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout)bindings[0 ];
        this.rootLayout.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

}
