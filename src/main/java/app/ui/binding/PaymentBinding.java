/*
 * Binds a payment form screen inside a scroll view: visit cost, a payment method row, a coupon
 * code field with an apply button, and a continue button, all under a root ConstraintLayout. The
 * static table places 23 views in slots 1 to 23 of a 24-slot array that mapBindings fills. The
 * private constructor casts those views and passes them to the superclass, which holds them for
 * screen code. Nothing is bound to data, so invalidateAll sets the dirty flag, executeBindings
 * only clears it, and hasPendingBindings is true between the two.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class PaymentBinding extends FormScreenBinding {

    /**
     * Slots follow the order of this table, not the superclass's parameter order. A new entry
     * needs a matching cast in the private constructor and a larger size in the mapBindings call.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIndexes.put(R.id.screenContents, 1);
        viewIndexes.put(R.id.deferredBillingOffText, 2);
        viewIndexes.put(R.id.mainScrollView, 3);
        viewIndexes.put(R.id.paymentSelectionLayout, 4);
        viewIndexes.put(R.id.vistCostContainer, 5);
        viewIndexes.put(R.id.visitIntakeStepper, 6);
        viewIndexes.put(R.id.finalStepTextView, 7);
        viewIndexes.put(R.id.visitCostHeader, 8);
        viewIndexes.put(R.id.visitCostTextView, 9);
        viewIndexes.put(R.id.ascensionLogo, 10);
        viewIndexes.put(R.id.visitCostDivider, 11);
        viewIndexes.put(R.id.paymentMethodLayout, 12);
        viewIndexes.put(R.id.paymentDisclaimer, 13);
        viewIndexes.put(R.id.paymentMethodHeader, 14);
        viewIndexes.put(R.id.paymentMethodTopBorder, 15);
        viewIndexes.put(R.id.creditCardIcon, 16);
        viewIndexes.put(R.id.creditCardTextView, 17);
        viewIndexes.put(R.id.paymentMethodBottomBorder, 18);
        viewIndexes.put(R.id.couponCodeHeader, 19);
        viewIndexes.put(R.id.couponCodeLayout, 20);
        viewIndexes.put(R.id.couponCode, 21);
        viewIndexes.put(R.id.applyCouponButton, 22);
        viewIndexes.put(R.id.continueButton, 23);
    }

    public PaymentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 24 is the highest slot, 23, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIndexes));
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 21 (R.id.couponCode) is cast to VirtualCareEditText and slot 20
        // (R.id.couponCodeLayout) to TextInputLayout. A mismatch with the layout's view classes
        // throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[22], (ImageView) bindings[10], (AppCompatButton) bindings[23], (VirtualCareEditText) bindings[21], (TextView) bindings[19], (TextInputLayout) bindings[20], (ImageView) bindings[16], (TextView) bindings[17], (TextView) bindings[2], (TextView) bindings[7], (ScrollView) bindings[3], (TextView) bindings[13], (View) bindings[18], (TextView) bindings[14], (ConstraintLayout) bindings[12], (View) bindings[15], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1], (View) bindings[11], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[6], (ConstraintLayout) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) { return true; }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object viewModel, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {

        boolean variableSet;
        switch (variableId) {

            default:
                variableSet = true;
        }
        return variableSet;
    }
}
