/*
 * Abstract binding for a large form that receives fifty-seven views and stores forty-five of them
 * as public final fields, including a nested BaseToolbarBinding. It binds no data: there is no
 * variable, setter or bind pass, so the class only exposes views for other code to fill and read.
 * Fields are assigned by argument position, and many argument names differ from the field they
 * land in. Reordering arguments of the same type therefore swaps views with no compile error.
 */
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

public abstract class FormBinding extends ViewDataBinding {
    public final TextInputLayout addressLine1Container;
    public final VirtualCareEditText addressLine1Input;
    public final TextInputLayout addressLine2Container;
    public final VirtualCareEditText addressLine2Input;
    public final TextInputLayout biologicalSexContainer;
    /**
     * biologicalSexInput and genderInput are VirtualCareAutoCompleteEditText, while every other
     * input field is a VirtualCareEditText, so casting from one group to the other fails.
     */
    public final VirtualCareAutoCompleteEditText biologicalSexInput;
    public final VirtualCareEditText birthDayInput;
    public final TextInputLayout cityContainer;
    public final VirtualCareEditText cityInput;
    public final TextInputLayout currentLocationContainer;
    public final VirtualCareEditText currentLocationInput;
    public final TextInputLayout dobContainer;
    public final TextInputLayout emailContainer;
    public final VirtualCareEditText emailInput;
    public final TextInputLayout firstNameContainer;
    public final VirtualCareEditText firstNameInput;
    public final TextInputLayout genderContainer;
    public final VirtualCareAutoCompleteEditText genderInput;
    public final TextInputLayout lastNameContainer;
    public final VirtualCareEditText lastNameInput;
    /**
     * The lbl fields, middleNameLabel and the constraint and length texts are plain
     * AppCompatTextView labels with no container field.
     */
    public final AppCompatTextView lblAddress;
    public final AppCompatTextView lblAddress2;
    public final AppCompatTextView lblCity;
    public final AppCompatTextView lblState;
    public final AppCompatTextView lblZipCode;
    public final AppCompatTextView letterConstraint;
    public final AppCompatTextView maxLength;
    public final TextInputLayout middleNameContainer;
    public final VirtualCareEditText middleNameInput;
    public final AppCompatTextView middleNameLabel;
    public final AppCompatTextView minLength;
    public final AppCompatTextView numberConstraint;
    public final TextInputLayout passwordContainer;
    /**
     * passwordErrorContainer is a LinearLayoutCompat, separate from passwordContainer, the
     * TextInputLayout around passwordInput.
     */
    public final LinearLayoutCompat passwordErrorContainer;
    public final VirtualCareEditText passwordInput;
    /**
     * The registration_scrollview, a NestedScrollView.
     */
    public final NestedScrollView registrationScrollview;
    public final AppCompatButton signUpButton;
    public final AppCompatTextView specialCharacter;
    public final TextInputLayout stateContainer;
    public final VirtualCareEditText stateInput;
    public final CheckBox termsAgreementInput;
    public final ImageView termsInfoIcon;
    /**
     * includedBinding is a nested binding object, not a view; its views are reached through its
     * own fields.
     */
    public final BaseToolbarBinding includedBinding;
    public final TextInputLayout zipcodeContainer;
    public final VirtualCareEditText zipcodeInput;

    /**
     * These arguments only keep positions and are not stored: birthDateHint, emailHint,
     * contactNumberHint, patientRelationshipHint, cityHint, genderHint, phoneNumberHint,
     * phoneNumberLabel, phoneNumberTitle, birthDateTitle, addPhoneFragmentContainer and guideline.
     * Container/input pairs list the container first, except date of birth: birthDayInput comes
     * ahead of the city pair, and dobContainer only after the current-location pair.
     */
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout addressLine1Container
        , VirtualCareEditText ageText
        , TextInputLayout addressLine2Container
        , VirtualCareEditText addressLine2Input
        , AppCompatTextView birthDateHint
        , TextInputLayout biologicalSexContainer
        , VirtualCareAutoCompleteEditText emailText
        , AppCompatTextView emailHint
        , VirtualCareEditText firstNameText
        , TextInputLayout cityContainer
        , VirtualCareEditText lastNameText
        , TextInputLayout currentLocationContainer
        , VirtualCareEditText contactNumberET
        , AppCompatTextView contactNumberHint
        , TextInputLayout dobContainer
        , AppCompatTextView patientRelationshipHint
        , TextInputLayout emailContainer
        , VirtualCareEditText patientRelationshipET
        , TextInputLayout firstNameContainer
        , VirtualCareEditText cityText
        , AppCompatTextView cityHint
        , TextInputLayout genderContainer
        , VirtualCareAutoCompleteEditText genderDropDown
        , AppCompatTextView genderHint
        , TextInputLayout lastNameContainer
        , VirtualCareEditText birthDateET
        , AppCompatTextView birthDateTitle
        , AppCompatTextView lblAddress
        , AppCompatTextView lblAddress2
        , AppCompatTextView lblCity
        , AppCompatTextView phoneNumberHint
        , AppCompatTextView phoneNumberLabel
        , AppCompatTextView phoneNumberTitle
        , AppCompatTextView lblState
        , AppCompatTextView lblZipCode
        , AppCompatTextView letterConstraint
        , AppCompatTextView maxLength
        , TextInputLayout ageDropDownLayout
        , VirtualCareEditText ageET
        , AppCompatTextView hintText
        , AppCompatTextView minLength
        , FragmentContainerView addPhoneFragmentContainer
        , AppCompatTextView numberConstraint
        , TextInputLayout passwordContainer
        , LinearLayoutCompat passwordErrorContainer
        , VirtualCareEditText sendToET
        , NestedScrollView registrationScrollview
        , AppCompatButton actionButton
        , AppCompatTextView specialCharacter
        , TextInputLayout stateContainer
        , VirtualCareEditText editPhoneNumber
        , CheckBox checkBox
        , ImageView termsInfoIcon
        , BaseToolbarBinding includedBinding
        , Guideline guideline
        , TextInputLayout zipcodeContainer
        , VirtualCareEditText stateET
    ) {
        // Only the standard three arguments reach ViewDataBinding; every view is kept solely in
        // the fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLine1Container = addressLine1Container;
        // Argument position, not name, decides the field. The argument named ageText becomes
        // addressLine1Input, emailText becomes biologicalSexInput, and firstNameText becomes
        // birthDayInput.
        this.addressLine1Input = ageText;
        this.addressLine2Container = addressLine2Container;
        this.addressLine2Input = addressLine2Input;
        this.biologicalSexContainer = biologicalSexContainer;
        this.biologicalSexInput = emailText;
        this.birthDayInput = firstNameText;
        this.cityContainer = cityContainer;
        // In the same way, lastNameText fills cityInput, contactNumberET fills
        // currentLocationInput, patientRelationshipET fills emailInput, cityText fills
        // firstNameInput and birthDateET fills lastNameInput.
        this.cityInput = lastNameText;
        this.currentLocationContainer = currentLocationContainer;
        this.currentLocationInput = contactNumberET;
        this.dobContainer = dobContainer;
        this.emailContainer = emailContainer;
        this.emailInput = patientRelationshipET;
        this.firstNameContainer = firstNameContainer;
        this.firstNameInput = cityText;
        this.genderContainer = genderContainer;
        this.genderInput = genderDropDown;
        this.lastNameContainer = lastNameContainer;
        this.lastNameInput = birthDateET;
        this.lblAddress = lblAddress;
        this.lblAddress2 = lblAddress2;
        this.lblCity = lblCity;
        this.lblState = lblState;
        this.lblZipCode = lblZipCode;
        this.letterConstraint = letterConstraint;
        this.maxLength = maxLength;
        // The three middle-name fields come from ageDropDownLayout, ageET and hintText, in that
        // order.
        this.middleNameContainer = ageDropDownLayout;
        this.middleNameInput = ageET;
        this.middleNameLabel = hintText;
        this.minLength = minLength;
        this.numberConstraint = numberConstraint;
        this.passwordContainer = passwordContainer;
        this.passwordErrorContainer = passwordErrorContainer;
        // passwordInput takes sendToET, signUpButton takes actionButton, stateInput takes
        // editPhoneNumber, termsAgreementInput takes checkBox and zipcodeInput takes stateET.
        this.passwordInput = sendToET;
        this.registrationScrollview = registrationScrollview;
        this.signUpButton = actionButton;
        this.specialCharacter = specialCharacter;
        this.stateContainer = stateContainer;
        this.stateInput = editPhoneNumber;
        this.termsAgreementInput = checkBox;
        this.termsInfoIcon = termsInfoIcon;
        // The nested binding is only stored. Nothing in this class forwards invalidation, a
        // lifecycle owner or bind passes to it.
        this.includedBinding = includedBinding;
        this.zipcodeContainer = zipcodeContainer;
        this.zipcodeInput = stateET;
    }

}
