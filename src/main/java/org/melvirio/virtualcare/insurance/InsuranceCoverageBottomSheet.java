/*
 * A bottom sheet showing insurance coverage information, closed by any click it receives.
 * onCreateView inflates the layout, gives the binding this sheet as its click listener and stores
 * the binding. onViewCreated reads that stored binding to set the same listener on the ok and
 * close buttons. getTheme supplies the bottom sheet dialog style.
 */
package org.melvirio.virtualcare.insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseInsuranceCoverageBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class InsuranceCoverageBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int initMarker = BaseInsuranceCoverageBinding.INIT_MARKER;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        BaseInsuranceCoverageBinding inflate = (BaseInsuranceCoverageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_insurance_coverage, container, false, null);
        // Makes the sheet available as the click listener to layout expressions; onViewCreated
        // also sets it directly on two buttons.
        inflate.setClickListener(this);
        BaseInsuranceCoverageBinding binding = inflate;
        this.binding = inflate;

        return binding.mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        BaseInsuranceCoverageBinding binding = this.binding;
        // Throws, naming the binding, if onCreateView has not stored it.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.okButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public BaseInsuranceCoverageBinding binding;

    @Override
    public void onClick(View view) {
        // The clicked view is not inspected, so the ok and close buttons behave alike.
        dismiss();
    }

    @Override
    public int getTheme(){
        // Overrides the dialog theme so the sheet uses the app's bottom sheet style.
        return R.style.BottomSheetDialogTheme;
    }

}
