/*
 * Concrete binding that shows a saved payment method as one formatted line in amountText.
 * setPaymentMethod stores the method, sets bit 0x1 of dirtyFlags and requests a rebind, while
 * invalidateAll sets the flags to 0x2. executeBindings takes and clears the flags under the lock
 * and, if either bit is set, formats the card type and last digits into the text view. The
 * constructor maps eight slots and passes them to PaymentMethodBinding, whose rootLayout and
 * amountText fields it then uses.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taldavo.sdk.entity.billing.PaymentMethod;

import org.melvirio.android.ascn.onlinecare.R;

public class PaymentMethodBinding2 extends PaymentMethodBinding {
    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();

        // Slots 0 and 1 (the root layout and amountText) are not keyed here. mapBindings finds
        // them by their binding tags, which the constructor then clears.
        viewIds.put(R.id.managePaymentLabel, 2);
        viewIds.put(R.id.paymentLabel, 3);
        viewIds.put(R.id.paymentDividerTop, 4);
        viewIds.put(R.id.icPayment, 5);
        viewIds.put(R.id.addPaymentMethod, 6);
        viewIds.put(R.id.paymentDividerBottom, 7);
    }

    public long dirtyFlags;
    
    public PaymentMethodBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private PaymentMethodBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[6]
                , (ImageView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[7]
                , (View) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[3]
                , (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step matters: a setPaymentMethod call
            // made during the rest of this method sets a fresh bit and causes another pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String stringPayment = null;
        PaymentMethod paymentMethod = mPaymentMethod;
        
        // Mask 3 covers both bits. After setPaymentMethod alone the flags are 1, and 1 & 3 = 1;
        // after invalidateAll they are 2, and 2 & 3 = 2. Either path rebinds the text.
        if ((dirtyFlags & 3) != 0) {
            String type = null;
            String lastDigits = null;
            // With no payment method, type and lastDigits stay null and are still passed to the
            // format string.
            if(paymentMethod != null) {
                type = paymentMethod.getType();
                lastDigits = paymentMethod.getLastDigits();
            }
            // The format string is read from amountText's resources at bind time, so it follows
            // the view's current configuration.
            stringPayment = String.format(amountText
                    .getResources().getString(R.string.formattedCreditCard)
                    , type, lastDigits);
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.amountText, stringPayment);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the binding variable id of the payment method
        if (24 == variableId) {
            setPaymentMethod((PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
        // Returning false for any other id tells the caller that the variable does not belong to
        // this layout.
        return variableSet;
    }
    @Override
    public void setPaymentMethod(@Nullable PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
        synchronized(this) {
            // OR-ing in bit 0x1 keeps a pending 0x2 from invalidateAll, giving 3.
            dirtyFlags |= 0x1L;
        }
        // Observers of property 24 on this binding are notified before the rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
