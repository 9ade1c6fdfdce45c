/*
 * Concrete binding for a shipping-address form built on RegistrationFormBinding. mapBindings fills
 * 26 slots from the id table. The private constructor hands 25 typed views to the base class, tags
 * the root and marks the binding dirty. The views include section headers, two RadioButtons with
 * their layouts, address inputs inside TextInputLayouts, a Guideline and a submit button. No
 * expressions are bound: executeBindings only clears the dirty flag, and setVariable accepts any
 * id without storing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class ShippingAddressBinding extends RegistrationFormBinding {

    /**
     * Id-to-slot table: ids fill slots 1 to 25, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.shippingAddressHeader, 2);
        sViewsWithIds.put(R.id.useHomeAddressLayout, 3);
        sViewsWithIds.put(R.id.useHomeAddress, 4);
        sViewsWithIds.put(R.id.homeAddressHeader, 5);
        sViewsWithIds.put(R.id.homeAddressBody, 6);
        sViewsWithIds.put(R.id.newShippingAddress, 7);
        sViewsWithIds.put(R.id.newShippingAddressLayout, 8);
        sViewsWithIds.put(R.id.address1Header, 9);
        sViewsWithIds.put(R.id.addressLine1Container, 10);
        sViewsWithIds.put(R.id.addressLine1Input, 11);
        sViewsWithIds.put(R.id.address2Header, 12);
        sViewsWithIds.put(R.id.addressLine2Container, 13);
        sViewsWithIds.put(R.id.addressLine2Input, 14);
        sViewsWithIds.put(R.id.cityHeader, 15);
        sViewsWithIds.put(R.id.cityContainer, 16);
        sViewsWithIds.put(R.id.cityInput, 17);
        sViewsWithIds.put(R.id.stateHeader, 18);
        sViewsWithIds.put(R.id.zipCodeHeader, 19);
        sViewsWithIds.put(R.id.stateContainer, 20);
        sViewsWithIds.put(R.id.stateInput, 21);
        sViewsWithIds.put(R.id.zipcodeContainer, 22);
        sViewsWithIds.put(R.id.zipcodeInput, 23);
        sViewsWithIds.put(R.id.vertical_guide, 24);
        sViewsWithIds.put(R.id.submitButton, 25);
    }

    public ShippingAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The count 26 is the root plus the 25 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ShippingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot numbers; for example the first
        // two are slots 9 and 12 and the last is slot 23. Each cast must match the view class in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[9],
                (TextView) bindings[12], (TextInputLayout) bindings[10],
                (VirtualCareEditText) bindings[11], (TextInputLayout) bindings[13],
                (VirtualCareEditText) bindings[14], (TextInputLayout) bindings[16],
                (TextView) bindings[15], (VirtualCareEditText) bindings[17],
                (TextView) bindings[6], (TextView) bindings[5], (RadioButton) bindings[7],
                (ConstraintLayout) bindings[8], (ScrollView) bindings[1],
                (TextView) bindings[2], (TextInputLayout) bindings[20],
                (TextView) bindings[18], (VirtualCareEditText) bindings[21],
                (AppCompatButton) bindings[25], (RadioButton) bindings[4],
                (ConstraintLayout) bindings[3], (Guideline) bindings[24],
                (TextView) bindings[19], (TextInputLayout) bindings[22],
                (VirtualCareEditText) bindings[23]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows the flags
        // to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout tag used by mapBindings to find the root is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and makes hasPendingBindings return true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id returns true and nothing is stored, because no view in this layout reads a
        // variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; input contents are left as the user typed
            // them.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
