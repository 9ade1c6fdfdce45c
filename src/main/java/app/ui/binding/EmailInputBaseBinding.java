/*
 * Abstract base that keeps the email input and remove button as public fields. The TextInputLayout
 * container argument is accepted only for its position and is not stored. EmailOrPhoneBinding
 * supplies the views in that order.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class EmailInputBaseBinding extends ViewDataBinding {
    public final VirtualCareEditText emailInput;
    public final AppCompatImageButton removeButton;

    public EmailInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VirtualCareEditText emailInput
        , TextInputLayout emailInputContainer
        , AppCompatImageButton removeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.removeButton = removeButton;
    }

    public static final int sRemoveButtonIndex = 0;
}
