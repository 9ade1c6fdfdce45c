/*
 * Abstract binding that exposes three of its eight views, plus a GuestLoginFragment reference set
 * through setFragment.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.guest.login.GuestLoginFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class FormFieldsBinding extends ViewDataBinding {
    public static final int INIT_MARKER = 0;

    public final VirtualCareEditText emailInput;
    public final AppCompatButton loginButton;
    public final VirtualCareEditText nameInput;
    public GuestLoginFragment mFragment;

    /**
     * The argument editText becomes emailInput, addButton becomes loginButton and allergyText
     * becomes nameInput; the other five arguments only fill positions.
     */
    public FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView autocompleteIcon
        , VirtualCareEditText editText
        , TextInputLayout addAddress
        , AppCompatButton addButton
        , AppCompatTextView addFooterText
        , VirtualCareEditText allergyText
        , TextInputLayout allergyLayout
        , FragmentContainerView addLocationFragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = editText;
        this.loginButton = addButton;
        this.nameInput = allergyText;
    }

    /**
     * Only stores the reference: it sets no dirty flag, notifies no property change and requests
     * no rebind.
     */
    public void setFragment(GuestLoginFragment fragment) {
        this.mFragment = fragment;
    }

    public static final int sFieldCount = 0;
}
