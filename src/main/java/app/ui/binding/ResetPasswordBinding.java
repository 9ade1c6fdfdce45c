/*
 * Binds the reset password screen and its included toolbar as one unit. The constructor maps 16
 * slots with the toolbar's binding at slot 2, links that binding as a contained child, and
 * requests a first pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass through to the toolbar binding, so the toolbar is refreshed whenever this binding
 * runs. The form itself has no bound values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class ResetPasswordBinding extends ResetPasswordBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;
    static {
        // The includes table is sized to the 16 slots. Slot 1, the resetContainer layout, holds
        // the toolbar_layout include whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"toolbar_layout"}, new int[] {2}, new int[] {org.melvirio.android.ascn.onlinecare.R.layout.toolbar_layout});
        // These ids fill slots 3 to 15. Slots 0 to 2 are the root, resetContainer and the toolbar
        // binding.
        sViewIds = new SparseIntArray();
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.resetHeaderTextView, 3);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.lastNameHeader, 4);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.lastNameContainer, 5);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.lastNameInput, 6);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.dateOfBirthHeader, 7);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.dateOfBirthContainer, 8);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.dateOfBirthInput, 9);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.emailAddressConstraintLayout, 10);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.emailInfoHeader, 11);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.emailHeader, 12);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.emailContainer, 13);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.emailInput, 14);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.requestResetButton, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout resetContainer;

    public ResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings put the toolbar's own binding in slot 2 instead of a
        // plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewIds));
    }
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches onFieldChange(), which treats local field 0 as the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (TextInputLayout) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (VirtualCareEditText) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextInputLayout) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (VirtualCareEditText) bindings[14]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[4]
            , (VirtualCareEditText) bindings[6]
            , (Button) bindings[15]
            , (TextView) bindings[3]
            , (BaseToolbarBinding) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetContainer = (ConstraintLayout) bindings[1];
        this.resetContainer.setTag(null);
        // link the included toolbar binding to this one
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            // setContainedBinding makes this binding the toolbar binding's container, so rebind
            // requests from the toolbar go through this binding.
            setContainedBinding(toolbar);
        }
        root.setTag(R.id.dataBinding, this);
        // Runs after all fields are set, because invalidateAll calls into toolbarBinding.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 and resets the toolbar binding too, before requestRebind() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resets the toolbar's flags as well, so the next pass of this binding refreshes both.
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, even when this binding's own flags are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The form has no variables, so any id is ignored and true is returned.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's observers follow the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only field handled. Any other id reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(BaseToolbarBinding ToolbarBinding, int fieldId) {
        // Field id 0 marks a change to the toolbar binding as a whole. Setting bit 0x1 and
        // returning true lets a rebind follow; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared, since the form has no values of its own to write.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work within this pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
