package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * No bound variables or expressions, so a pass only clears the bit set by o().
 */
public class SingleButtonBindingImpl extends SingleButtonBinding  {

    /**
     * Starts with every bit set, and the constructor's o() call narrows it to 0x1.
     */
    public long dirtyFlags =  -1L ;

    public SingleButtonBindingImpl(g0.k.e bindingComponent, View root) {
        // One-slot array; the button is the only view, in slot 0.
        this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 1, null, null));
    }

    private SingleButtonBindingImpl(g0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton)bindings[0 ]);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public void i() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean s(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void o() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        super.v();
    }

    @Override
    public boolean y(int variableId, Object variable) {
            // Reports every variable id as handled, though nothing is stored.
            return true;
    }

}
