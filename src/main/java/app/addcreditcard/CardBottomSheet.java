/*
 * A bottom sheet dialog that inflates the add-card bottom sheet layout through data binding and
 * styles itself with the bottom sheet dialog theme.
 */
package app.addcreditcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CvvBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.melvirio.android.ascn.onlinecare.R;

public final class CardBottomSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment attaches the returned root view
        // itself; the trailing null selects the default binding component.
        ViewDataBinding binding = (CvvBinding) DataBindingUtil.inflate(inflater,
                R.layout.bottom_sheet_add_credit_card, container, false, null);
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // sheet is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
