/*
 * Validates the first name field on each edit. afterTextChanged clears the error for acceptable
 * text and otherwise shows the first-name warning, then refreshes the fragment's save button
 * state.
 */
package app.adddependent.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.DependentFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class FirstNameWatcher implements TextWatcher {

    public final DependentFormBinding binding;

    public final CreateProfileFragment fragment;

    public FirstNameWatcher( DependentFormBinding binding,  CreateProfileFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged
            (CharSequence s,int a,int b,int c) {

    }

    @Override
    public void onTextChanged( CharSequence s, int a, int b, int c) {

    }

    @Override
    public void afterTextChanged
            (Editable it) {
        // Accepts lengths from 1 to 100 inclusive. Null or empty text and, for example, a
        // 101-character name all fall to the warning branch. There is no two-character minimum as
        // in LastNameWatcher, so "A" passes.
        if (!(it==null) && !(it.length()==0) && it.length()<=100){
            binding.firstNameInput.resetErrorState();
        }else {
            VirtualCareEditText firstNameInput=this.binding.firstNameInput;
            String warningString =fragment.getString(R.string.first_name_warning)
                    ;
            Intrinsics.checkNotNullExpressionValue(warningString, "getString(R.string.first_name_warning)");
            firstNameInput.setErrorText(warningString);
        }
        // Called after either branch, so the button reflects the error just set or cleared.
        this.fragment.updateSaveButtonState();
    }
}
