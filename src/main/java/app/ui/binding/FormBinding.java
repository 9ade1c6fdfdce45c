package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

/**
 * Shared view set for form layouts. Arguments bind purely by position, and many neighbours share a
 * type, so swapping two still compiles but wires the wrong view.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final TextInputLayout ageLayout;
    public final VirtualCareEditText addressLine1Input;
    public final TextInputLayout addressLine2Container;
    public final VirtualCareEditText addressLine2Input;
    public final TextInputLayout emailLayout;
    public final VirtualCareAutoCompleteEditText biologicalSexInput;
    public final VirtualCareEditText birthDayInput;
    public final TextInputLayout cityContainer;
    public final VirtualCareEditText cityInput;
    public final TextInputLayout lastNameLayout;
    public final VirtualCareEditText currentLocationInput;
    public final TextInputLayout contactNumberLayout;
    public final TextInputLayout patientRelationshipLayout;
    public final VirtualCareEditText emailInput;
    public final TextInputLayout cityDropDownLayout;
    public final VirtualCareEditText firstNameInput;
    public final TextInputLayout genderDropDownLayout;
    public final VirtualCareAutoCompleteEditText genderInput;
    public final TextInputLayout birthDateDropDownLayout;
    public final VirtualCareEditText lastNameInput;
    public final AppCompatTextView hintTv;
    public final AppCompatTextView headingTv;
    public final AppCompatTextView phoneNumberTv;
    public final AppCompatTextView editPhoneNumberText;
    public final AppCompatTextView entryHint;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView addPatientText;
    public final TextInputLayout middleNameContainer;
    public final VirtualCareEditText middleNameInput;
    public final AppCompatTextView middleNameLabel;
    public final AppCompatTextView helperText;
    public final AppCompatTextView errorText;
    public final TextInputLayout sendToLayout;
    public final LinearLayoutCompat buttonBar;
    public final VirtualCareEditText passwordInput;
    /**
     * Typed as NestedScrollView, not FragmentContainerView, despite its name.
     */
    public final NestedScrollView confirmationFragmentContainer;
    public final AppCompatButton signUpButton;
    public final AppCompatTextView footerText;
    public final TextInputLayout editPhNumContainer;
    public final VirtualCareEditText stateInput;
    public final CheckBox termsAgreementInput;
    public final ImageView editPhoneNumberImage;
    /**
     * A nested binding for an included layout, held as a binding rather than a view.
     */
    public final BaseToolbarBinding includedBinding;
    public final TextInputLayout stateDropDownLayout;
    public final VirtualCareEditText zipcodeInput;

    /**
     * These arguments only keep positions and are not stored: birthDateHint, emailHint,
     * contactNumberHint, patientRelationshipHint, cityHint, genderHint, phoneNumberHint,
     * phoneNumberLabel, phoneNumberTitle, birthDateTitle, addPhoneFragmentContainer and guideline.
     * Text/layout pairs are not ordered uniformly. Age, address line 2 and email list the layout
     * first, while first name (paired with the city container), last name and contact number list
     * the text first.
     */
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout ageLayout
        , VirtualCareEditText ageText
        , TextInputLayout addressLine2Container
        , VirtualCareEditText addressLine2Input
        , AppCompatTextView birthDateHint
        , TextInputLayout emailLayout
        , VirtualCareAutoCompleteEditText emailText
        , AppCompatTextView emailHint
        , VirtualCareEditText firstNameText
        , TextInputLayout cityContainer
        , VirtualCareEditText lastNameText
        , TextInputLayout lastNameLayout
        , VirtualCareEditText contactNumberET
        , AppCompatTextView contactNumberHint
        , TextInputLayout contactNumberLayout
        , AppCompatTextView patientRelationshipHint
        , TextInputLayout patientRelationshipLayout
        , VirtualCareEditText patientRelationshipET
        , TextInputLayout cityDropDownLayout
        , VirtualCareEditText cityText
        , AppCompatTextView cityHint
        , TextInputLayout genderDropDownLayout
        , VirtualCareAutoCompleteEditText genderDropDown
        , AppCompatTextView genderHint
        , TextInputLayout birthDateDropDownLayout
        , VirtualCareEditText birthDateET
        , AppCompatTextView birthDateTitle
        , AppCompatTextView hintTv
        , AppCompatTextView headingTv
        , AppCompatTextView phoneNumberTv
        , AppCompatTextView phoneNumberHint
        , AppCompatTextView phoneNumberLabel
        , AppCompatTextView phoneNumberTitle
        , AppCompatTextView editPhoneNumberText
        , AppCompatTextView entryHint
        , AppCompatTextView descriptionText
        , AppCompatTextView addPatientText
        , TextInputLayout ageDropDownLayout
        , VirtualCareEditText ageET
        , AppCompatTextView hintText
        , AppCompatTextView helperText
        , FragmentContainerView addPhoneFragmentContainer
        , AppCompatTextView errorText
        , TextInputLayout sendToLayout
        , LinearLayoutCompat buttonBar
        , VirtualCareEditText sendToET
        , NestedScrollView confirmationFragmentContainer
        , AppCompatButton actionButton
        , AppCompatTextView footerText
        , TextInputLayout editPhNumContainer
        , VirtualCareEditText editPhoneNumber
        , CheckBox checkBox
        , ImageView editPhoneNumberImage
        , BaseToolbarBinding includedBinding
        , Guideline guideline
        , TextInputLayout stateDropDownLayout
        , VirtualCareEditText stateET
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are copied in argument order with no null checks, and being final they stay fixed
        // for the life of the binding.
        this.ageLayout = ageLayout;
        this.addressLine1Input = ageText;
        this.addressLine2Container = addressLine2Container;
        this.addressLine2Input = addressLine2Input;
        this.emailLayout = emailLayout;
        this.biologicalSexInput = emailText;
        this.birthDayInput = firstNameText;
        this.cityContainer = cityContainer;
        this.cityInput = lastNameText;
        this.lastNameLayout = lastNameLayout;
        this.currentLocationInput = contactNumberET;
        this.contactNumberLayout = contactNumberLayout;
        this.patientRelationshipLayout = patientRelationshipLayout;
        this.emailInput = patientRelationshipET;
        this.cityDropDownLayout = cityDropDownLayout;
        this.firstNameInput = cityText;
        this.genderDropDownLayout = genderDropDownLayout;
        this.genderInput = genderDropDown;
        this.birthDateDropDownLayout = birthDateDropDownLayout;
        this.lastNameInput = birthDateET;
        this.hintTv = hintTv;
        this.headingTv = headingTv;
        this.phoneNumberTv = phoneNumberTv;
        this.editPhoneNumberText = editPhoneNumberText;
        this.entryHint = entryHint;
        this.descriptionText = descriptionText;
        this.addPatientText = addPatientText;
        this.middleNameContainer = ageDropDownLayout;
        this.middleNameInput = ageET;
        this.middleNameLabel = hintText;
        this.helperText = helperText;
        this.errorText = errorText;
        this.sendToLayout = sendToLayout;
        this.buttonBar = buttonBar;
        this.passwordInput = sendToET;
        this.confirmationFragmentContainer = confirmationFragmentContainer;
        this.signUpButton = actionButton;
        this.footerText = footerText;
        this.editPhNumContainer = editPhNumContainer;
        this.stateInput = editPhoneNumber;
        this.termsAgreementInput = checkBox;
        this.editPhoneNumberImage = editPhoneNumberImage;
        this.includedBinding = includedBinding;
        this.stateDropDownLayout = stateDropDownLayout;
        this.zipcodeInput = stateET;
    }

}
