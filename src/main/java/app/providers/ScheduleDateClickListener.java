/*
 * Opens a date picker seeded with the fragment's current schedule date. When a day is picked, it
 * writes that day back to the Calendar, updates the date label and reloads providers for the
 * practice on that date.
 */
package app.providers;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.ui.binding.ProvidersBaseBinding;
import app.state.DateFormatUtils;

import java.util.Calendar;

import org.melvirio.virtualcare.providers.ProvidersFragment;

public final class ScheduleDateClickListener implements View.OnClickListener {
    public final ProvidersBaseBinding binding;
    public final ProvidersFragment fragment;

    @Override
    public final void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(
                fragment.requireContext(),
                (DatePicker picker, int year, int month, int dayOfMonth) -> {
                    // DatePicker months are 0-based like Calendar's, so they pass straight
                    // through. The Calendar's time-of-day fields stay as they were.
                    fragment.currentScheduleDate.set(year, month, dayOfMonth);
                    TextView scheduledDate = binding.scheduledDate;
                    scheduledDate.setText(DateFormatUtils.formatWithToday(fragment.currentScheduleDate));
                    // Runs after the Calendar is updated, so loadProviders receives the newly
                    // picked day.
                    fragment.loadProviders(
                            fragment.practiceSourceId,
                            true,
                            fragment.currentScheduleDate.getTime()
                    );
                },
                fragment.currentScheduleDate.get(Calendar.YEAR), fragment.currentScheduleDate.get(Calendar.MONTH),
                fragment.currentScheduleDate.get(Calendar.DAY_OF_MONTH)
        );
        Calendar maxDate = Calendar.getInstance();
        // Calendar clamps the day: adding 6 months to the 31st of a month lands on the last day of
        // a shorter target month.
        maxDate.add(Calendar.MONTH, 6);
        dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        // The minimum is the current moment, so past days are disabled and today stays selectable.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    public ScheduleDateClickListener(ProvidersBaseBinding binding, ProvidersFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
