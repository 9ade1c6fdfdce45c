/*
 * Holds the reset password form's three inputs, request button, header text, email section layout
 * and the binding of the included toolbar. Callers reach these directly; this class stores no data
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class ResetPasswordBaseBinding extends ViewDataBinding  {

    @NonNull
    public final VirtualCareEditText dateOfBirthInput;
    /**
     * Kept as a field, unlike the three TextInputLayout containers.
     */
    @NonNull
    public final ConstraintLayout emailAddressConstraintLayout;
    @NonNull
    public final VirtualCareEditText emailInput;
    @NonNull
    public final VirtualCareEditText lastNameInput;
    @NonNull
    public final Button requestResetButton;
    @NonNull
    public final TextView resetHeaderText;
    /**
     * A binding of its own for the included toolbar layout. The subclass forwards invalidation,
     * pending checks, lifecycle owner and passes to it.
     */
    @NonNull
    public final BaseToolbarBinding toolbarBinding;

    /**
     * Fourteen views come in and seven are kept. The three TextInputLayout containers and the four
     * headers other than resetHeaderText are not stored.
     */
    public ResetPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout dateOfBirthContainer
        , AppCompatTextView dateOfBirthHeader
        , VirtualCareEditText dateOfBirthInput
        , ConstraintLayout emailAddressConstraintLayout
        , TextInputLayout emailContainer
        , TextView emailHeader
        , TextView emailInfoHeader
        , VirtualCareEditText emailInput
        , TextInputLayout lastNameContainer
        , TextView lastNameHeader
        , VirtualCareEditText lastNameInput
        , Button requestResetButton
        , TextView resetHeaderText
        , BaseToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateOfBirthInput = dateOfBirthInput;
        this.emailAddressConstraintLayout = emailAddressConstraintLayout;
        this.emailInput = emailInput;
        this.lastNameInput = lastNameInput;
        this.requestResetButton = requestResetButton;
        this.resetHeaderText = resetHeaderText;
        this.toolbarBinding = toolbarBinding;
    }
}
