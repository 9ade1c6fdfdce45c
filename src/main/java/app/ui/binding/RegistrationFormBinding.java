/*
 * Abstract binding for an address form with home-address and new-shipping-address options, address
 * inputs and a submit button. The constructor takes twenty-five views by position and keeps
 * twelve. Most are stored under a field name that differs from the parameter they come from, so
 * the parameter order is the contract with any implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class RegistrationFormBinding extends ViewDataBinding {

	public final static int NO_FLAGS = 0;

	/**
	 * Holds the view passed as addressEditText.
	 */
	public final VirtualCareEditText stateInput;

	public final ConstraintLayout newShippingAddressLayout;

	public final VirtualCareEditText addressLine1Input;

	public final TextView shippingAddressHeader;

	public final VirtualCareEditText addressLine2Input;

	/**
	 * Holds the view passed as phoneEditText.
	 */
	public final VirtualCareEditText cityInput;

	public final AppCompatButton submitButton;

	public final TextView homeAddressBody;

	public final VirtualCareEditText zipcodeInput;

	public final ConstraintLayout useHomeAddressLayout;

	/**
	 * Holds the yesRadio view; useHomeAddress holds noRadio.
	 */
	public final RadioButton newShippingAddress;

	public final RadioButton useHomeAddress;

	public RegistrationFormBinding(Object bindingComponent,
									  View root,
									  int localFieldCount,
									  TextView headerTextView,
									  TextView apiErrorTextView,
									  TextInputLayout emailEditTextContainer,
									  VirtualCareEditText emailEditText,
									  TextInputLayout notesEditTextContainer,
									  VirtualCareEditText notesEditText,
									  TextInputLayout phoneEditTextContainer,
									  TextView phoneTitle,
									  VirtualCareEditText phoneEditText,
									  TextView resCarePlanQuestion,
									  TextView resCarePlanTitle,
									  RadioButton yesRadio,
									  ConstraintLayout formLayout,
									  ScrollView scrollView,
									  TextView shippingAddressHeader,
									  TextInputLayout addressEditTextContainer,
									  TextView addressTitle,
									  VirtualCareEditText addressEditText,
									  AppCompatButton submitButton,
									  RadioButton noRadio,
									  ConstraintLayout optionsLayout,
									  Guideline guideline,
									  TextView notesTitle,
									  TextInputLayout zipEditTextContainer,
									  VirtualCareEditText zipEditText) {

		// For example, emailEditText becomes addressLine1Input, notesEditText becomes
		// addressLine2Input, zipEditText becomes zipcodeInput, resCarePlanQuestion becomes
		// homeAddressBody, formLayout becomes newShippingAddressLayout and optionsLayout becomes
		// useHomeAddressLayout. Swapping two same-typed arguments at a call site still compiles
		// but rewires these fields.
		super(bindingComponent, root, localFieldCount);

		this.cityInput = phoneEditText;
		this.addressLine1Input = emailEditText;
		this.zipcodeInput = zipEditText;
		homeAddressBody = resCarePlanQuestion;
		this.newShippingAddress = yesRadio;
		this.newShippingAddressLayout = formLayout;
		this.shippingAddressHeader = shippingAddressHeader;
		this.stateInput = addressEditText;
		this.submitButton = submitButton;
		this.useHomeAddress = noRadio;
		this.useHomeAddressLayout = optionsLayout;
		this.addressLine2Input = notesEditText;
	}
}
