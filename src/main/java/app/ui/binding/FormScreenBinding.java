/*
 * Abstract data-binding base for a form screen with a coupon-code input and header, apply and
 * continue buttons, a visit-cost line, an icon, a scroll view and a button bar. The constructor
 * takes 23 views and keeps 12 of them under field names that differ from the parameter names. A
 * subclass must therefore pass the views in exactly this parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class FormScreenBinding extends ViewDataBinding {

    public static final int layoutId = 0;
    public final TextView titleText;
    public final VirtualCareEditText couponCode;
    public final TextView couponCodeHeader;
    public final AppCompatButton applyCouponButton;
    public final ImageView iconView;
    public final AppCompatButton continueButton;
    public final ScrollView mainScrollView;
    public final TextView deferredBillingOffText;
    public final TextInputLayout couponCodeLayout;
    public final ConstraintLayout container;
    public final TextView visitCostTextView;
    public final LinearLayout buttonBar;

    public FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton nextButton
            , ImageView imageView
            , AppCompatButton cancelButton
            , VirtualCareEditText inputField
            , TextView errorField
            , TextInputLayout inputLayout
            , ImageView icGroup
            , TextView titleText
            , TextView subtitleText
            , TextView labelText
            , ScrollView scrollView
            , TextView descriptionText
            , View divider
            , TextView addressLabel
            , ConstraintLayout locationFormHead
            , View separator
            , ConstraintLayout root
            , ConstraintLayout locationInputContainer
            , View locationFormDivider
            , TextView descriptionLabel
            , TextView footerText
            , LinearLayout buttonContainer
            , ConstraintLayout footerTextContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        // Field names differ from parameter names: the coupon input is inputField, its header is
        // errorField, the apply button is nextButton and the continue button is cancelButton.
        // Swapping two arguments of the same type still compiles, so check these pairs when the
        // parameter list changes.
        this.couponCode = inputField;
        this.couponCodeHeader = errorField;
        this.applyCouponButton = nextButton;
        this.iconView = icGroup;
        this.continueButton = cancelButton;
        this.mainScrollView = scrollView;
        // deferredBillingOffText is the subtitleText view, and visitCostTextView, assigned below,
        // is footerText.
        this.deferredBillingOffText = subtitleText;
        this.couponCodeLayout = inputLayout;
        // container is the locationFormHead view, not the root parameter; root is received but not
        // stored.
        this.container = locationFormHead;
        this.visitCostTextView = footerText;
        this.buttonBar = buttonContainer;
    }
}
