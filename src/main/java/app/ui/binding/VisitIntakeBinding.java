/*
 * Holds final references to the views of a visit intake form. These are the topic input, the list
 * of attached images, the triage question list, the pharmacy and shipping address sections, the
 * terms checkbox and the continue button. A concrete subclass finds the views and passes them to
 * the constructor in its parameter order. Each field is assigned once there and cannot be replaced
 * later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class VisitIntakeBinding extends ViewDataBinding
{
    /**
     * A constant 0 set at its declaration. DEFAULT_VALUE below also holds 0 but is set in the
     * static block.
     */
    public static final int defaultFlags = 0;


    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final CheckBox acceptTermsCheckBox;

    public final TextView addImageHolder;

    public final RecyclerView attachedImages;

    public final AppCompatButton continueButton;

    public final TextView pharmacyAddressTextView;

    public final ConstraintLayout pharmacyHolder;

    public final TextView pharmacyNameTextView;

    public final TextView pharmacyTypeTextView;

    public final ConstraintLayout shippingAddressLayout;

    public final TextView shippingAddressTextView;

    public final ImageButton termsInfoIcon;

    public final RecyclerView triageQuestionsRecyclerView;

    public final LinearLayout visitIntakeStepper;

    public final AppCompatTextView visitTopicHeader;

    public final VirtualCareEditText visitTopicInput;

    public final TextInputLayout visitTopicInputLayout;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observed objects. View
     * arguments are stored as given, with no null check. A wrong order in the subclass shows up
     * either as a ClassCastException there or as the wrong view in a field here, so the parameter
     * list and the subclass's argument list must change together.
     */
    public VisitIntakeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox acceptTermsCheckBox, View addImageBottomDivider, TextView addImageHolder, TextView attachImagesHeader, TextView attachImagesOptional, RecyclerView attachedImages, AppCompatButton continueButton, ImageView editShippingAddressChevron, TextView intakeStepperMessage, TextView pharmacyAddressTextView, View pharmacyBottomDivider, TextView pharmacyHeader, ConstraintLayout pharmacyHolder, ImageView pharmacyIcon, TextView pharmacyNameTextView, View pharmacyTopDivider, TextView pharmacyTypeTextView, AppCompatTextView shareMedicalHistoryCheckBox, View shippingAddressBottomDivider, TextView shippingAddressHeader, ImageView shippingAddressIcon, ConstraintLayout shippingAddressLayout, TextView shippingAddressTextView, ImageButton termsInfoIcon, RecyclerView triageQuestionsRecyclerView, LinearLayout visitIntakeStepper, AppCompatTextView visitTopicHeader, VirtualCareEditText visitTopicInput, TextInputLayout visitTopicInputLayout)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptTermsCheckBox = acceptTermsCheckBox;
        this.addImageHolder = addImageHolder;
        this.attachedImages = attachedImages;
        this.continueButton = continueButton;
        this.pharmacyAddressTextView = pharmacyAddressTextView;
        this.pharmacyHolder = pharmacyHolder;
        this.pharmacyNameTextView = pharmacyNameTextView;
        this.pharmacyTypeTextView = pharmacyTypeTextView;
        this.shippingAddressLayout = shippingAddressLayout;
        this.shippingAddressTextView = shippingAddressTextView;
        this.termsInfoIcon = termsInfoIcon;
        this.triageQuestionsRecyclerView = triageQuestionsRecyclerView;
        this.visitIntakeStepper = visitIntakeStepper;
        this.visitTopicHeader = visitTopicHeader;
        this.visitTopicInput = visitTopicInput;
        this.visitTopicInputLayout = visitTopicInputLayout;
    }
}
