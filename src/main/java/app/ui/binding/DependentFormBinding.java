/*
 * Abstract data-binding holder for a dependent form. The constructor receives the views of an
 * already inflated layout and keeps a subset in public final fields, such as text inputs, an
 * action button and several labels. Calling code reads input and wires listeners through those
 * fields. Subclasses implement setDependent to take a DependentModel and push it into the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.dependentInfo.DependentModel;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class DependentFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatTextView mLabel;
    public final AppCompatButton addOrSaveChildButton;
    public final VirtualCareAutoCompleteEditText biologicalSexInput;
    public final VirtualCareEditText birthDayInput;
    public final VirtualCareEditText firstNameInput;
    public final VirtualCareAutoCompleteEditText genderInput;
    public final VirtualCareEditText lastNameInput;
    public final AppCompatTextView mErrorText1;
    public final AppCompatTextView sharedWithList;
    public final AppCompatTextView addChildDisclaimer;
    public final AppCompatTextView sharedWithLabel;
    /**
     * Not final and never assigned in this class, so it stays null until a subclass or caller
     * stores a model.
     */
    public DependentModel mDependent;

    public DependentFormBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView deleteTitle, AppCompatButton removeDependent,
                                AppCompatTextView firstNameRequired, TextInputLayout firstName,
                                VirtualCareAutoCompleteEditText dependentFirstName,
                                AppCompatTextView middleNameRequired,
                                VirtualCareEditText dependentMiddleName,
                                AppCompatTextView lastNameRequired, TextInputLayout lastNameLayout,
                                AppCompatTextView dependentLastNameHeader,
                                TextInputLayout dependentRelationshipLayout,
                                VirtualCareEditText dependentLastName,
                                AppCompatTextView relationshipRequired,
                                TextInputLayout relationLayout,
                                VirtualCareAutoCompleteEditText dependentRelationship,
                                AppCompatTextView dobRequired, TextInputLayout dobLayout,
                                VirtualCareEditText dependentDob,
                                AppCompatTextView dependentDobHeader,
                                AppCompatTextView firstNameErrorText, AppCompatTextView lastNameErrorText) {
        // The views already exist when this runs, so the assignments below only alias them and
        // create nothing; the super call must come first.
        super(bindingComponent, root, localFieldCount);
        // Each field holds a reference to the live widget, so text, errors or listeners set
        // through a field change what is on screen.
        this.mLabel = deleteTitle;
        this.addOrSaveChildButton = removeDependent;
        this.biologicalSexInput = dependentFirstName;
        this.birthDayInput = dependentMiddleName;
        this.firstNameInput = dependentLastName;
        this.genderInput = dependentRelationship;
        this.lastNameInput = dependentDob;
        this.mErrorText1 = firstNameErrorText;
        this.sharedWithList = lastNameErrorText;
        this.addChildDisclaimer = deleteTitle;
        this.sharedWithLabel = firstNameErrorText;
    }

    /**
     * Implementations decide how the model reaches the views; this class has no rebind logic of
     * its own, and a null argument reaches the implementation unchanged.
     */
    public abstract void setDependent(DependentModel dependent);

}
