/*
 * A bottom sheet shown when a visit ends abruptly; it shows a phone number taken from navigation
 * arguments. The arguments are read lazily through NavArgsLazy and ArgumentsProvider on the first
 * getValue in onViewCreated. The action button and the icon share one click handler, which returns
 * the back stack to practicesFragment and dismisses the sheet.
 */
package org.melvirio.virtualcare.valvaTra.waitingRoom.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.TitleBinding2;

import app.waitingroom.sheet.VisitEndedAbruptlyBottomSheetArgs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;

public final class VisitEndedAbruptlyBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Despite its name this holds the navigation args, not a view model. It throws on first
     * getValue if the sheet was opened without arguments.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(VisitEndedAbruptlyBottomSheetArgs.class), new ArgumentsProvider(this));
    public TitleBinding2 binding;

    /**
     * Passing false keeps practicesFragment on the stack and removes everything above it. If that
     * destination is not in the back stack, nothing is popped, but dismiss still closes the sheet.
     */
    @Override
    public void onClick(View view) {
        NavHostFragment.findNavController(this).popBackStack(R.id.practicesFragment, false);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TitleBinding2 it = (TitleBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_visit_ended_aburptly, container, false, null);
        it.setLifecycleOwner(this);
        binding = it;
        return it.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs binding from onCreateView and the navigation arguments carrying phoneNumber; the
        // value goes to the layout's bound variable.
        binding.setValue(((VisitEndedAbruptlyBottomSheetArgs) viewModel.getValue()).phoneNumber);
        binding.actionButton.setOnClickListener(this);
        binding.iconView.setOnClickListener(this);
    }

    /**
     * Applies BottomSheetDialogTheme to the dialog this fragment creates.
     */
    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
