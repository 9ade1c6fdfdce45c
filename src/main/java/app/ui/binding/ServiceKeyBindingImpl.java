/*
 * Binds the service key layout, which has no variables or expressions. The constructor maps six
 * slots, passes the button, two labels, the input container and the input field to
 * ServiceKeyBinding, keeps the root ConstraintLayout, and schedules one bind. mDirtyFlags only
 * tracks whether that bind is pending. invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it, each under the binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;

public class ServiceKeyBindingImpl extends ServiceKeyBinding {

    /**
     * Slots 1 to 5 are found by id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceKeyDisclaimer, 1);
        sViewsWithIds.put(R.id.lblServiceKey, 2);
        sViewsWithIds.put(R.id.serviceKeyContainer, 3);
        sViewsWithIds.put(R.id.serviceKeyInput, 4);
        sViewsWithIds.put(R.id.btnValraTo, 5);
    }
    /* Flag for the internal dirty state */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;

    public ServiceKeyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 gives slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ServiceKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order button, label, container, disclaimer, input matches ServiceKeyBinding's
        // constructor. A swapped slot would throw ClassCastException or store the wrong view.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (TextInputLayout) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (TextInputEditText) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on its root under R.id.dataBinding so it can be recovered from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x1, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    /**
     * Clears the pending flag and touches no view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
