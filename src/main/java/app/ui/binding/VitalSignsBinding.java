/*
 * Binds the vital signs intake form, mapping twenty views by id and handing the superclass the
 * stepper, the four measurement inputs with their headers, layouts and units, and the continue
 * button. No variables or observed fields are bound: setVariable accepts any id, onFieldChange
 * reports no change, and executeBindings only clears the dirty flags. invalidateAll and
 * hasPendingBindings therefore only track whether a pass is outstanding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class VitalSignsBinding extends ContactFormBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 19 go to the superclass; slot 0 is the root constraint layout, which the
        // private constructor keeps itself.
        sparseIntArray.put(R.id.visitIntakeStepper, 1);
        sViewsWithIds.put(R.id.intakeStepperMessage, 2);
        sViewsWithIds.put(R.id.systolicHeader, 3);
        sViewsWithIds.put(R.id.systolicLayout, 4);
        sViewsWithIds.put(R.id.systolic, 5);
        sViewsWithIds.put(R.id.systolicUnit, 6);
        sViewsWithIds.put(R.id.diastolicHeader, 7);
        sViewsWithIds.put(R.id.diastolicLayout, 8);
        sViewsWithIds.put(R.id.diastolic, 9);
        sViewsWithIds.put(R.id.diastolicUnit, 10);
        sViewsWithIds.put(R.id.temperatureHeader, 11);
        sViewsWithIds.put(R.id.temperatureLayout, 12);
        sViewsWithIds.put(R.id.temperature, 13);
        sViewsWithIds.put(R.id.temperatureUnit, 14);
        sViewsWithIds.put(R.id.weightHeader, 15);
        sViewsWithIds.put(R.id.weightLayout, 16);
        sViewsWithIds.put(R.id.weight, 17);
        sViewsWithIds.put(R.id.weightUnit, 18);
        sViewsWithIds.put(R.id.continueButton, 19);
    }

    public VitalSignsBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots hold the root plus the 19 id-mapped views; null means there are no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private VitalSignsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; the casts are by slot and must match the ids in the
        // static table.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[19], (VirtualCareEditText) bindings[9], (TextView) bindings[7], (TextInputLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[2], (VirtualCareEditText) bindings[5], (TextView) bindings[3], (TextInputLayout) bindings[4], (TextView) bindings[6], (VirtualCareEditText) bindings[13], (TextView) bindings[11], (TextInputLayout) bindings[12], (TextView) bindings[14], (LinearLayout) bindings[1], (VirtualCareEditText) bindings[17], (TextView) bindings[15], (TextInputLayout) bindings[16], (TextView) bindings[18]);
        // -1 marks all bits dirty until invalidateAll sets the single bit 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // The tag lets DataBindingUtil find this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and the value is discarded.
        return true;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flags ends the pending state; no views are updated because nothing is
        // bound.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
