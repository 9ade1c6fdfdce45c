/*
 * Abstract binding for a visit form with name, phone, address, note and city inputs, a gender
 * spinner, a photo, an error text and a helper text. It receives every mapped view but keeps only
 * eleven as fields. It also holds three values: an InsuranceSubscription and two strings.
 * Subclasses implement the three setters. The getters return selectedDate, firstValue and
 * secondValue as they stand, which is null until something assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.api.model.insurance.InsuranceSubscription;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import org.melvirio.virtualcare.util.VirtualCareSpinnerView;

public abstract class VisitFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE =  0 ;
    public final AppCompatButton actionBtn;
    public final VirtualCareEditText nameEdit;
    public final VirtualCareEditText phoneEdit;
    public final VirtualCareSpinnerView genderSpinner;
    public final VirtualCareEditText addressEdit;
    public final AppCompatTextView errorText;
    public final ConstraintLayout primarySubscriberInfoContainer;
    public final VirtualCareAutoCompleteEditText cityAutoComplete;
    public final ImageView photoImage;
    public final VirtualCareEditText noteEdit;
    public final AppCompatTextView helperText;
    /**
     * getDate() reads this field. It is public, so it can be assigned directly as well as through
     * a subclass's setDate().
     */
    public InsuranceSubscription selectedDate;
    /**
     * getSearchText() returns this field and getLabel() returns secondValue; both start out null.
     */
    public String firstValue;
    public String secondValue;

    public VisitFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton submitButton, VirtualCareEditText nameEdit, AppCompatTextView nameLabel, TextInputLayout nameLayout, AppCompatTextView phoneLabel, TextInputLayout phoneLayout, VirtualCareEditText phoneEdit, AppCompatTextView addressLabel, TextInputLayout addressLayout, AppCompatTextView genderLabel, VirtualCareSpinnerView genderSpinner, TextInputLayout genderLayout, VirtualCareEditText addressEdit, AppCompatTextView selectedDateLabel, AppCompatTextView errorText, ConstraintLayout rootLayout, TextInputLayout cityLayout, VirtualCareAutoCompleteEditText cityAutoComplete, AppCompatTextView cityLabel, TextInputLayout photoLayout, ImageView photoImage, VirtualCareEditText noteEdit, AppCompatTextView noteLabel, LinearLayoutCompat helperLayout, AppCompatTextView helperLabel, AppCompatTextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields and arguments are matched by position, not by name: actionBtn takes submitButton,
        // and further down primarySubscriberInfoContainer takes rootLayout.
        this.actionBtn = submitButton;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.genderSpinner = genderSpinner;
        this.addressEdit = addressEdit;
        this.errorText = errorText;
        this.primarySubscriberInfoContainer = rootLayout;
        this.cityAutoComplete = cityAutoComplete;
        this.photoImage = photoImage;
        this.noteEdit = noteEdit;
        this.helperText = helperText;
    }

    /**
     * Subclasses decide how the date is stored and which views it rebinds; nothing in this class
     * calls it.
     */
    public abstract void setDate(InsuranceSubscription Date);

    public abstract void setSearchText(String SearchText);

    public abstract void setLabel(String Label);

    public InsuranceSubscription getDate() {
        return selectedDate;
    }

    public String getSearchText() {
        return firstValue;
    }

    public String getLabel() {
        return secondValue;
    }

}
