/*
 * A guest login form that turns a name and an email into an enabled or disabled login button.
 * onCreateView inflates the layout, hands the fragment to the binding, sets the guest toolbar
 * title and stores the binding in a field. That stored binding is shared by onResume and
 * updateLoginButtonState, so both throw if they run before onCreateView. onResume attaches the
 * submit listener and a text watcher to each of the two inputs. findCachedView keeps a
 * per-fragment map of looked-up views, which onDestroyView empties.
 */
package org.melvirio.virtualcare.guest.login;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.valvaTra.AppExtensionsKt;
import app.ui.binding.FormFieldsBinding;
import guest.visit.login.EmailTextWatcher;
import guest.visit.login.LoginSubmitClickListener;
import guest.visit.login.NameTextWatcher;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class GuestLoginFragment extends Fragment {
    /**
     * Set to 0 in the static block and never changed.
     */
    public static final int INIT_MARKER;

    public FormFieldsBinding binding;

    /**
     * Keyed by view id, created on first use by findCachedView and cleared, not dropped, in
     * onDestroyView.
     */
    public HashMap viewCache;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflate the layout for this fragment
        int initMarker = FormFieldsBinding.INIT_MARKER;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FormFieldsBinding binding = (FormFieldsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guest_login, container, false, null);
        binding.setFragment(this);
        // Passes 0 here, where the waiting room screen passes View.GONE for the same argument.
        AppExtensionsKt.updateGuestToolbarState(requireActivity(), getString(R.string.guest_login), 0);
        this.binding = binding;
        return binding.mRoot;
    }

    @Override
    public void onResume() {
        super.onResume();


        FormFieldsBinding binding = this.binding;
        if(binding != null) {
            binding.loginButton.setOnClickListener(new LoginSubmitClickListener(this));
            TextView emailInput = binding.emailInput;
            Intrinsics.checkNotNullExpressionValue(emailInput, "emailInput");
            emailInput.addTextChangedListener(new EmailTextWatcher(binding, this));
            TextView nameInput = binding.nameInput;
            Intrinsics.checkNotNullExpressionValue(nameInput, "nameInput");
            nameInput.addTextChangedListener(new NameTextWatcher(binding, this));
        }else {
            // Reached when onResume runs before onCreateView has stored the binding; the helper
            // throws, naming the binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = viewCache;
        if(hashMap != null) {
            hashMap.clear();
        }
    }

    public static final void updateLoginButtonState(GuestLoginFragment guestLoginFragment) {
        FormFieldsBinding binding = guestLoginFragment.binding;
        if(binding != null) {
            String emailString = String.valueOf(binding.emailInput.getText());
            Button loginButton = binding.loginButton;
            Intrinsics.checkNotNullExpressionValue(loginButton, "loginButton");
            AppCompatEditText nameInput = binding.nameInput;
            Intrinsics.checkNotNullExpressionValue(nameInput, "nameInput");
            CharSequence nameString = nameInput.getText();
            boolean isEnabled;
            if (nameString != null && nameString.length() != 0) {
                isEnabled = false;
            } else {
                isEnabled = true;
            }
            loginButton.setEnabled(!isEnabled && Patterns.EMAIL_ADDRESS.matcher(emailString).matches());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Returns null without caching when the fragment has no view yet; a cached null from
     * findViewById reads as a miss, so that id is looked up again next time.
     */
    public View findCachedView(int viewId) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(viewId);
        if(view == null) {
            View userView = getView();
            if (userView == null) {
                return null;
            } else {
                View viewById = userView.findViewById(viewId);
                viewCache.put(viewId, viewById);
                view = viewById;
            }
        }
        return view;
    }


}
