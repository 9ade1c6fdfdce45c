/*
 * Bottom sheet that shows one appointment reminder. onCreateView inflates and stores the binding.
 * onViewCreated then reads the appointment from the fragment arguments, binds it to the layout and
 * attaches two AppointmentActionListener instances. The action button's listener opens the details
 * screen, and the icon's listener dismisses the sheet.
 */
package org.melvirio.virtualcare.mainactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.AppointmentItemBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;

public final class AppointmentReminderBottomSheet extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        // The dialog uses the app's bottom sheet theme instead of the default one.
        return R.style.BottomSheetDialogTheme;
    }

    public AppointmentItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppointmentItemBinding binding =
                AppointmentItemBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // Kept in a field because onViewCreated runs after this method and needs the same binding.
        this.binding = binding;

        return binding.getRoot();
    }

    // bind the appointment passed in the arguments
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The argument key is read from a string resource. Missing arguments, a missing key or a
        // value of another type all give null, which the layout and the action listener must cope
        // with.
        Object argument = arguments != null ? arguments.get(getString(R.string.appointmentModel)) : null;
        // Both listeners below get this same model; a null here makes the details button do
        // nothing.
        AppointmentModel appointmentModel = argument instanceof AppointmentModel ? (AppointmentModel) argument : null;

        // associate xml binding with view data
        binding.setAppointment(appointmentModel);

        // navigate and display details
        binding.mActionButton.setOnClickListener(new AppointmentActionListener(0, this, appointmentModel));

        // dismiss reminder pop up
        binding.mIcon.setOnClickListener(new AppointmentActionListener(1, this, appointmentModel));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
