/*
 * Concrete binding for an email-or-phone input row with no bound variables. mapBindings fills four
 * slots: the root layout at 0 and the container, input and remove button at 1, 2 and 3. The
 * constructor hands the input and button on to EmailInputBaseBinding for storage. Bit 0x1 in
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class EmailOrPhoneBinding extends EmailInputBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailOrPhoneInputContainer, 1);
        sViewsWithIds.put(R.id.emailOrPhoneInput, 2);
        sViewsWithIds.put(R.id.removeButton, 3);
    }
    public final ConstraintLayout mboundView0;

    public EmailOrPhoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private EmailOrPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base-class order, input then container then button, so slot 2 comes
        // before slot 1 here.
        super(bindingComponent, root, 0
            , (VirtualCareEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (AppCompatImageButton) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag is cleared once mapBindings has used it, and the root then carries this binding
        // under R.id.dataBinding.
        this.mboundView0.setTag(null);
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
        // Any id is reported as set, although nothing is stored.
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
