/*
 * Handles a date chosen for the card expiry. It pins the fragment's shared calendar to the first
 * of the chosen month and writes the formatted date into the expiry field. It then either flags a
 * month already past, or moves focus to the state field and forces the keyboard up. The submit
 * button is refreshed in every case.
 */
package app.addcreditcard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import app.state.DatePickerFragment;
import app.ui.binding.AddCardBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerFragment host;
    public final AddCardBinding binding;
    public final AddCreditCardFragment fragment;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The day is fixed at 1 because only month and year matter; the month is zero-based, as
        // both DatePicker and Calendar use it.
        fragment.calendar.set(year, month, 1);
        // Locale.US keeps the month names and digits produced by the pattern the same whatever the
        // device locale.
        SimpleDateFormat formatter = new SimpleDateFormat(host.getString(R.string.expiry_date_format), Locale.US);
        String date = formatter.format(fragment.calendar.getTime()).toString();
        // The text is written before validation, so a text watcher fired by it runs first and
        // cannot clear the error set below.
        fragment.binding.expirationDateInput.setText(date);
        // For example, if the current month index is 5, choosing index 4 in this year is rejected,
        // while index 5 or any month of a later year passes.
        Calendar currentDate = Calendar.getInstance();
        // Rejected when the year is earlier, or the year is the current one and the month is
        // earlier; the current month itself is accepted.
        if (year < currentDate.get(Calendar.YEAR)
                || (currentDate.get(Calendar.YEAR) == year && month < currentDate.get(Calendar.MONTH))) {
            VirtualCareEditText expirationDateInput = fragment.binding.expirationDateInput;
            expirationDateInput.setErrorText(host.getString(R.string.invalid_expiration_month));
        } else {
            binding.stateInput.requestFocus();
            Activity activity = host.requireActivity();
            // The keyboard is shown only when some view holds focus, which the requestFocus call
            // above normally provides.
            if (activity.getCurrentFocus() != null) {
                Object systemService = activity.getSystemService("input_method");
                InputMethodManager manager = systemService instanceof InputMethodManager
                        ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
                    manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        }
        fragment.updateSubmitButtonState();
    }

    public ExpiryDateSetListener(DatePickerFragment host, AddCardBinding binding, AddCreditCardFragment fragment) {
        this.host = host;
        this.binding = binding;
        this.fragment = fragment;
    }
}
