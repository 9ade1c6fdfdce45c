/*
 * Abstract base whose constructor accepts an email input, its layout and a remove button but keeps
 * none of them. It only hands the binding component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class EmailFieldBinding extends ViewDataBinding {

    public EmailFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VirtualCareEditText emailAddress
        , TextInputLayout emailAddressLayout
        , ImageButton removeEmailButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
