/*
 * Declares an abstract binding for a single editable field with a submit button. It forwards the
 * binding component, root and local field count to ViewDataBinding and keeps only the input field
 * and the button as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class EditFieldBinding extends ViewDataBinding {
    public static final int ID_NONE = 0;

    // views
    public final VirtualCareEditText inputField;
    public final Button submitButton;

    //constructor for adding view bindings
    public EditFieldBinding(Object bindingComponent, View root, int localFieldCount,
                                       TextView label, TextInputLayout editTextLayout,
                                       VirtualCareEditText inputField, TextView message, Button submitButton) {
        super(bindingComponent, root, localFieldCount);

        // label, editTextLayout and message are accepted but not stored, so only these two views
        // are reachable through this class.
        this.inputField = inputField;
        this.submitButton = submitButton;
    }

}
