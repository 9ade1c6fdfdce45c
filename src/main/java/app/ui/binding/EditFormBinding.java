/*
 * Abstract binding for an account-information edit form with an AccountInfoModel variable.
 * setViewModel is left to subclasses, and getViewModel reads mViewModel. The constructor keeps six
 * edit texts and the continue button, several of them under two field names each, and drops the
 * layouts, text labels and guideline.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class EditFormBinding extends ViewDataBinding {
    public final VirtualCareEditText firstEditText;
    public final VirtualCareEditText secondEditText;
    public final AppCompatButton continueButton;
    public final VirtualCareEditText thirdEditText;
    public final VirtualCareEditText fourthEditText;
    public final VirtualCareEditText fifthEditText;
    public final VirtualCareEditText sixthEditText;
    public AccountInfoModel mViewModel;
    public final AppCompatButton actionButton;
    public final VirtualCareEditText addressLine1Input;
    public final VirtualCareEditText cityInput;
    public final VirtualCareEditText currentLocationInput;
    public final VirtualCareEditText stateInput;
    public final VirtualCareEditText zipcodeInput;

    /**
     * Fields are filled by argument position under names that differ from the parameters.
     * addressText becomes firstEditText and addressLine1Input, and cityText becomes
     * secondEditText. nickNameText becomes thirdEditText and cityInput, and phoneText becomes
     * fourthEditText and currentLocationInput. streetText becomes fifthEditText and stateInput,
     * and zipCodeText becomes sixthEditText and zipcodeInput.
     */
    public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout addressLayout
        , VirtualCareEditText addressText
        , TextInputLayout cityDropDownLayout
        , VirtualCareEditText cityText
        , AppCompatButton continueButton
        , TextInputLayout nickNameLayout
        , VirtualCareEditText nickNameText
        , TextInputLayout phoneLayout
        , VirtualCareEditText phoneText
        , AppCompatTextView updateCityTv
        , AppCompatTextView updateStreetTv
        , AppCompatTextView updateTextTv
        , AppCompatTextView zipCodeTv
        , AppCompatTextView updateAddressTv
        , AppCompatTextView updatePhoneTv
        , TextInputLayout streetDropDownLayout
        , VirtualCareEditText streetText
        , Guideline startGuideline
        , TextInputLayout zipCodeLayout
        , VirtualCareEditText zipCodeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = addressText;
        this.secondEditText = cityText;
        this.continueButton = continueButton;
        this.thirdEditText = nickNameText;
        this.fourthEditText = phoneText;
        this.fifthEditText = streetText;
        this.sixthEditText = zipCodeText;
        // actionButton and continueButton refer to the same button object, so a listener or state
        // set through either name shows through both.
        this.actionButton = continueButton;
        this.addressLine1Input = addressText;
        this.cityInput = nickNameText;
        this.currentLocationInput = phoneText;
        this.stateInput = streetText;
        this.zipcodeInput = zipCodeText;
    }
    public abstract void setViewModel(AccountInfoModel ViewModel);

    public AccountInfoModel getViewModel() {
        return mViewModel;
    }

    public static final int sFieldCount = 0;
}
