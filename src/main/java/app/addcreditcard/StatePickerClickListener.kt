/*
 * Opens the state selection dialog when tapped, targeting the binding's state input and offering
 * the state names from the fragment's view model.
 */
package app.addcreditcard

import android.view.View
import app.state.StateDialog
import app.ui.binding.AddCardBinding
import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment

class StatePickerClickListener(
    private val binding: AddCardBinding,
    private val fragment: AddCreditCardFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        @Suppress("UNUSED_VARIABLE")
                val textField = binding.stateInput
        @Suppress("UNUSED_VARIABLE")
                val id = AddCreditCardFragment.defaultId
        // The name list is read from the repository on every click.
        StateDialog.showStateDialog(StateDialog.INSTANCE, textField, fragment.getViewModel().awsdkRepo.stateNames.toTypedArray(), null, 4)
    }
}
