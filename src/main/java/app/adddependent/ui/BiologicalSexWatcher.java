/*
 * Validates the biological sex dropdown as its text changes. afterTextChanged shows the fragment's
 * warning string when the field is empty and clears the error otherwise. It then asks
 * CreateProfileFragment to recompute the save button; beforeTextChanged and onTextChanged do
 * nothing.
 */
package app.adddependent.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.DependentFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

public final class BiologicalSexWatcher  implements TextWatcher {
    public final DependentFormBinding binding;
    public final CreateProfileFragment fragment;

    public BiologicalSexWatcher(DependentFormBinding binding,CreateProfileFragment fragment){
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged( CharSequence s,  int a,  int b,  int c) {
    }

    @Override
    public void onTextChanged( CharSequence s, int a, int b, int c) {
    }

    @Override
    public void afterTextChanged( Editable it) {
        // Any non-empty text counts as valid here. The text is not checked against the dropdown's
        // options, so typing "x" clears the error.
        if (it==null||it.length()==0){
            VirtualCareAutoCompleteEditText biologicalSexInput=this.binding.biologicalSexInput;
            String warningString=this.fragment.getString(R.string.biological_sex_warning);
            Intrinsics.checkNotNullExpressionValue(warningString, "getString(R.string.biological_sex_warning)");
            biologicalSexInput.setErrorText(warningString);
        }else {
            this.binding.biologicalSexInput.resetErrorState();
        }

        // Runs on both branches, so the save button follows each edit, including the one that
        // empties the field.
        this.fragment.updateSaveButtonState();

    }
}
