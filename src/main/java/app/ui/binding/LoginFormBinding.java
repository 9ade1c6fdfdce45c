/*
 * Abstract binding for a form that exposes two text inputs with their TextInputLayouts, two
 * buttons, a checkbox and a nested toolbar binding as public final fields. Calling code reads the
 * entered text and the checkbox state and attaches click listeners through these fields. A
 * generated subclass supplies the views from its inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class LoginFormBinding extends ViewDataBinding {

    public final VirtualCareEditText emailAddress;
    public final TextInputLayout mPasswordLayout;
    public final AppCompatButton mSaveButton;
    public final AppCompatButton mCancelButton;
    public final VirtualCareEditText password;
    public final TextInputLayout mEmailLayout;
    public final CheckBox rememberMeCheckBox;
    /**
     * Holds another binding object rather than a View, so the nested toolbar's widgets are reached
     * through that binding's own fields.
     */
    public final BaseToolbarBinding mSecondaryLayout;

    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount,
                            AppCompatButton buttonLogin, VirtualCareEditText inputPassword,
                            TextInputLayout inputLayoutPassword, TextView localAuthenticateMessage,
                            AppCompatButton loginButton, AppCompatButton mfaCancel,
                            FragmentContainerView secondaryToolbar, VirtualCareEditText mfaChallengeInput,
                            TextView mfaErrorText, TextInputLayout inputLayout,
                            CheckBox mfaRememberDeviceCheckbox, BaseToolbarBinding mfaToolbar) {
        super(bindingComponent, root, localFieldCount);
        // Views are matched by position in the parameter list, so a subclass's super call must
        // pass them in exactly this order or the casts in it fail.
        this.emailAddress = inputPassword;
        this.mPasswordLayout = inputLayoutPassword;
        this.mSaveButton = loginButton;
        this.mCancelButton = mfaCancel;
        this.password = mfaChallengeInput;
        this.mEmailLayout = inputLayout;
        this.rememberMeCheckBox = mfaRememberDeviceCheckbox;
        this.mSecondaryLayout = mfaToolbar;
    }

}
