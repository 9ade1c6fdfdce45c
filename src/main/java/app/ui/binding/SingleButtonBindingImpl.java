/*
 * Concrete binding in which the root view is itself the button. mapBindings collects a single slot
 * with no id table, and slot 0 goes straight to SingleButtonBinding. The constructor clears the
 * root's tag, stores this binding under R.id.dataBinding, and schedules one pass through
 * invalidateAll().
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * No bound variables or expressions, so a pass only clears the bit set by invalidateAll().
 */
public class SingleButtonBindingImpl extends SingleButtonBinding  {

    /**
     * Starts with every bit set, and the constructor's invalidateAll() call narrows it to 0x1.
     */
    public long dirtyFlags =  -1L ;

    public SingleButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton)bindings[0 ]);
        // The button is the root, so this is the same view that receives the R.id.dataBinding tag
        // on the next line.
        this.button.setTag(null);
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
            // Returns true from construction until the first pass clears 0x1, and again after each
            // invalidateAll().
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
