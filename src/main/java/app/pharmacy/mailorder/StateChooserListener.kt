/*
 * Handles clicks by opening a dialog that lists the names of the view model's valid states.
 * Picking one writes that name into the fragment binding's state input, while stateField only
 * supplies the dialog's context.
 */
package app.pharmacy.mailorder

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment
import org.melvirio.virtualcare.util.VirtualCareEditText

class StateChooserListener(
    val stateField: VirtualCareEditText,
    val fragment: ChooseShippingAddressFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(stateField.context)
        builder.setTitle(fragment.getString(R.string.chooseAState))
        // The names are built once per click, so the index i from the dialog maps back into this
        // same array.
        val stateNames = fragment.getViewModel().validStates.map { it.name }.toTypedArray()
        builder.setItems(stateNames) { _, i ->
            ChooseShippingAddressFragment.getBinding(fragment).stateInput.setText(stateNames[i])
        }
        val dialog = builder.create()
        // Before the dialog is shown, its list dividers become a black line DEFAULT_INT pixels
        // high.
        dialog.listView.divider = ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.black))
        dialog.listView.dividerHeight = DEFAULT_INT
        dialog.show()
    }

    private companion object {
        private const val DEFAULT_INT = 1
    }
}
