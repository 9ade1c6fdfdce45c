/*
 * Shows a bottom-sheet dialog confirming that an appointment was scheduled. onCreateView inflates
 * the layout and stores its binding, and onViewCreated then fills the message from two string
 * resources placed around the user email taken from the navigation arguments. The same
 * onViewCreated step routes both buttons to this class's single click handler. Either click pops
 * the navigation back stack down to the practices destination and then dismisses the sheet.
 * onCreateView must run before onViewCreated, because the binding field is assigned only there.
 */
package org.melvirio.virtualcare.scheduling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.scheduling.AppointmentScheduledBottomSheetArgs;
import app.ui.binding.ButtonRowBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;

public final class AppointmentScheduledBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * The arguments are parsed from the fragment's Bundle only when getValue is first called, and
     * the Bundle is fetched through ArgumentsLookup. That lookup throws IllegalStateException if
     * the fragment was created without arguments.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AppointmentScheduledBottomSheetArgs.class), new ArgumentsLookup(this));
    public ButtonRowBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ButtonRowBinding inflate = (ButtonRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_appointment_scheduled, container, false, null);
        // Layout data bindings follow the fragment's own lifecycle here, not the view lifecycle.
        inflate.setLifecycleOwner(this);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "BottomSheetAppointmentSc\u2026  }.also { binding = it }");
        View view = inflate.mRoot;
        Intrinsics.checkNotNullExpressionValue(view, "BottomSheetAppointmentSc\u2026lso { binding = it }.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ButtonRowBinding binding1 = binding;
        if (binding1 != null) {
            String str = getString(R.string.appt_confirmation_body_start) + " " + ((AppointmentScheduledBottomSheetArgs) navArgs.getValue()).userEmail + getString(R.string.appt_confirmation_body_end);
            TextView textView = binding1.messageView;
            Intrinsics.checkNotNullExpressionValue(textView, "bodyText");
            textView.setText(str);
            binding1.actionButton.setOnClickListener(this);
            binding1.closeButton.setOnClickListener(this);
            return;
        }
        // Reached only when onCreateView has not set the binding; the call throws, so the
        // following throw never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public int getTheme() {
        // Makes the dialog use this style in place of the default bottom-sheet theme.
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        // With inclusive set to false, every destination above practicesFragment is popped and
        // practicesFragment stays on top; dismiss then closes this sheet.
        controller.popBackStack(R.id.practicesFragment, false);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
