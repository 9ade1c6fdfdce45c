/*
 * Abstract binding for a payment info layout that holds its text, icon and container views, a slot
 * for a PaymentMethod and a static inflate helper. The constructor receives eight views and fills
 * six fields from five of them, assigned by position rather than by name. Setting the payment
 * method is left to a subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.entity.billing.PaymentMethod;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class PaymentMethodBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public static final int NO_FLAGS = 0;
    public final AppCompatTextView amountText;
    /**
     * Starts null and is not assigned in this class.
     */
    public PaymentMethod mPaymentMethod;
    public final AppCompatTextView addPaymentMethod;
    public final FrameLayout paymentMethod;

    /**
     * titleText and addPaymentMethod both hold the titleText argument, amountText holds
     * addCardText, and paymentMethod holds addCardLayout; the amountText argument and both divider
     * arguments are not stored.
     */
    public PaymentMethodBinding(final Object o, final View view, final int n, final AppCompatTextView titleText, final ImageView iconImage, final AppCompatTextView amountText, final View deductibleDivider, final View itemizedBillDivider, final ConstraintLayout rootLayout, final FrameLayout addCardLayout, final AppCompatTextView addCardText) {
        super(o, view, n);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.amountText = addCardText;
        this.addPaymentMethod = titleText;
        this.paymentMethod = addCardLayout;
    }

    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

    /** Inflates a fragment_payment_info and returns its binding. */
    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast through the generic return type, so the layout's binding class has to
        // extend PaymentMethodBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment_info, root, attachToRoot);
    }
}
