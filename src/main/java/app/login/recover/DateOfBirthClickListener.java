/*
 * Opens a themed date picker, seeded with today's date, when the date of birth field is clicked.
 * It then writes the chosen date back into that field in the app's normal date format.
 */
package app.login.recover;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import app.state.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.login.recoverLogin.RecoverLoginActivity;

public final class DateOfBirthClickListener implements View.OnClickListener {
    public final RecoverLoginActivity activity;

    public DateOfBirthClickListener(RecoverLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // One Calendar serves as the initial date, the maximum date and the holder of the picked
        // date; the maximum is read before any pick, so it is the current moment.
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(
                activity,
                R.style.CustomDatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar's, so they pass straight
                        // through; the time of day stays at the moment the dialog was opened.
                        calendar.set(year, month, dayOfMonth);
                        RecoverLoginActivity.onDateOfBirthSet(activity);
                        EditText dateOfBirthInput = RecoverLoginActivity.getBinding(activity).dateOfBirthInput;
                        Date time = calendar.getTime();
                        dateOfBirthInput.setText(DateFormatUtils.normalDateFormat.format(time));
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // No date of birth in the future can be picked
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        dialog.show();
    }
}
