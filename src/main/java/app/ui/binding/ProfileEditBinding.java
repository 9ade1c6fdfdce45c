package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

/**
 * Profile edit form. It keeps the input fields, the save button and the error text, while labels
 * and most layouts are dropped.
 */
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

    /**
     * Most parameters share a few types. A swapped pair compiles and exposes the wrong field, so
     * the order must match the callers.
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
        this.biologicalSexInput = email;
        this.firstNameField = firstName;
        this.saveButton = saveButton;
        this.lastNameField = lastName;
        this.genderInput = phone;
        this.addressField = address;
        this.stateLayout = stateLayout;
        // zipField holds the view passed as state, and stateLayout holds the layout around it.
        this.zipField = state;
        this.middleNameLabel = errorField;
        // notesField holds the reasonForVisit input.
        this.notesField = reasonForVisit;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setPersonalInfo(AccountInfoModel personalInfo);
}
