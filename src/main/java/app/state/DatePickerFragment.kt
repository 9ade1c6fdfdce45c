/*
 * Builds a month-and-year picker dialog from a custom layout with two NumberPickers. Months run
 * from 1 to 12 and start at the current month. Years run from the current year up to 2099. On the
 * positive button the chosen year and a zero-based month go to dateSetListener, with day 0 and a
 * null view. The negative button cancels the dialog.
 */
package app.state

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import org.melvirio.android.ascn.onlinecare.R

class DatePickerFragment : DialogFragment() {

    /**
     * Read only when the positive button is clicked, so it can be set any time before that. If it
     * is null, the button just closes the dialog.
     */
    var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(this.requireActivity())
        val inflater: LayoutInflater? = this.activity?.layoutInflater
        val calendar = Calendar.getInstance()
        val alertDialog = inflater?.inflate(
            R.layout.custom_date_picker_dialog,
            null
        )
        val selectedMonth: NumberPicker = alertDialog?.findViewById<View>(R.id.picker_month) as NumberPicker
        val selectedYear: NumberPicker = alertDialog.findViewById<View>(R.id.picker_year) as NumberPicker
        val maxYear = 2099
        selectedMonth.minValue = 1
        selectedMonth.maxValue = 12
        // Calendar months are 0-11 while the picker shows 1-12
        selectedMonth.value = calendar.get(Calendar.MONTH) + 1
        // The minimum is the current year, so earlier years can't be picked, and the picker opens
        // on that minimum.
        val minYear = calendar.get(Calendar.YEAR)
        selectedYear.minValue = minYear
        selectedYear.maxValue = maxYear
        selectedYear.value = minYear
        builder.setView(alertDialog)
            .setPositiveButton(R.string.awsdk_video_error_ok,
                DialogInterface.OnClickListener { _, _ ->
                    if (null != dateSetListener) {
                        val chosenYear: Int = selectedYear.value
                        val chosenMonth: Int = selectedMonth.value

                        //the date picker returns 1-12 month numbering while we need 0-11,
                        val adjustedMonth = chosenMonth - 1

                        // PickerView does not offer days or dates
                        val dayOfMonth =   0
                        // The view argument is null because no DatePicker widget exists in this
                        // dialog.
                        dateSetListener!!.onDateSet(
                            null,
                            chosenYear,
                            adjustedMonth,
                            dayOfMonth
                        )
                    }
                })
            .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { _, _ ->
                this@DatePickerFragment.dialog?.cancel()
            })

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
