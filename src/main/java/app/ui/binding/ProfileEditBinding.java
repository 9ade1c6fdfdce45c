/*
 * Abstract data-binding base for a profile edit form with text inputs, auto-complete inputs and a
 * save button, and an AccountInfoModel that subclasses receive through setPersonalInfo. The
 * constructor takes 24 views, labels and layouts included, and keeps ten of them. Most of the ten
 * are stored under two field names each, so two fields often refer to one view, and a change made
 * through one name shows through the other.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class ProfileEditBinding extends ViewDataBinding {

    public static final int layoutId = 0;
    public AccountInfoModel personalInfo;
    public final VirtualCareAutoCompleteEditText biologicalSexInput;
    public final VirtualCareEditText firstNameField;
    public final AppCompatButton saveButton;
    public final VirtualCareEditText lastNameField;
    public final VirtualCareAutoCompleteEditText genderInput;
    public final VirtualCareEditText addressField;
    public final TextInputLayout stateLayout;
    public final VirtualCareEditText zipField;
    public final AppCompatTextView middleNameLabel;
    public final VirtualCareEditText notesField;
    public final VirtualCareAutoCompleteEditText emailField;
    public final VirtualCareAutoCompleteEditText phoneField;
    public final VirtualCareEditText firstNameInput;
    public final VirtualCareEditText middleNameInput;
    public final VirtualCareEditText lastNameInput;
    public final VirtualCareEditText birthDayInput;
    public final VirtualCareEditText phoneNumberInput;
    public final AppCompatButton btnSaveChanges;
    public final TextInputLayout middleNameContainer;

    /**
     * A subclass must pass the 24 views in this exact order; many share a type, so a swapped pair
     * still compiles.
     */
    public ProfileEditBinding(Object viewBinding, View root, int _localFieldCount
            , AppCompatTextView emailLabel
            , TextInputLayout emailLayout
            , VirtualCareAutoCompleteEditText email
            , AppCompatTextView firstNameLabel
            , VirtualCareEditText firstName
            , AppCompatButton saveButton
            , AppCompatTextView saveNoteLabel
            , TextInputLayout firstNameLayout
            , AppCompatTextView lastNameLabel
            , TextInputLayout lastNameLayout
            , VirtualCareEditText lastName
            , AppCompatTextView phoneLabel
            , TextInputLayout phoneLayout
            , VirtualCareAutoCompleteEditText phone
            , AppCompatTextView addressLabel
            , TextInputLayout addressLayout
            , VirtualCareEditText address
            , AppCompatTextView cityLabel
            , AppCompatTextView stateLabel
            , TextInputLayout stateLayout
            , VirtualCareEditText state
            , AppCompatTextView errorField
            , TextInputLayout reasonForVisitContainer
            , VirtualCareEditText reasonForVisit) {
        super(viewBinding, root, _localFieldCount);
        // This first block gives each kept view one name; for example, the email parameter becomes
        // biologicalSexInput and the phone parameter becomes genderInput.
        this.biologicalSexInput = email;
        this.firstNameField = firstName;
        this.saveButton = saveButton;
        this.lastNameField = lastName;
        this.genderInput = phone;
        this.addressField = address;
        this.stateLayout = stateLayout;
        this.zipField = state;
        this.middleNameLabel = errorField;
        this.notesField = reasonForVisit;
        // Screen names of the same views, in layout order: first, middle, last, birth date,
        // biological sex, gender, phone.
        this.emailField = email;
        this.phoneField = phone;
        this.firstNameInput = lastName;
        this.middleNameInput = state;
        this.lastNameInput = address;
        this.birthDayInput = firstName;
        this.phoneNumberInput = reasonForVisit;
        // Pairs that share one view: biologicalSexInput and emailField, genderInput and
        // phoneField, saveButton and btnSaveChanges, stateLayout and middleNameContainer,
        // firstNameField and birthDayInput, lastNameField and firstNameInput, addressField and
        // lastNameInput, zipField and middleNameInput, and notesField and phoneNumberInput. Only
        // middleNameLabel has a single name.
        this.btnSaveChanges = saveButton;
        this.middleNameContainer = stateLayout;
    }

    /**
     * Declared here so callers can pass the model through the abstract type; this class itself
     * never assigns the personalInfo field.
     */
    public abstract void setPersonalInfo(AccountInfoModel personalInfo);
}
