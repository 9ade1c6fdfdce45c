/*
 * Opens the state picker for a registration form field chosen by kind: 0 fills the
 * current-location input and 1 the state input, both from the activity's state names.
 */
package unnamed

import android.view.View
import app.state.StateDialog
import app.ui.binding.FormBinding
import org.melvirio.virtualcare.registration.RegistrationActivity

class RegistrationClickListener(
  private val kind: Int,
  private val binding: FormBinding,
  private val activity: RegistrationActivity
) : View.OnClickListener {

  override fun onClick(v: View?) {
        when (kind) {
            // Both cases pass the same list and trailing arguments, differing only in the target
            // input.
            0 -> StateDialog.showStateDialog(StateDialog.INSTANCE,
              binding.currentLocationInput,
              RegistrationActivity.getStateNames(activity).toTypedArray(), null, 4
            )
            1 -> StateDialog.showStateDialog(StateDialog.INSTANCE,
              binding.stateInput,
              RegistrationActivity.getStateNames(activity).toTypedArray(), null, 4
            )
            else -> throw NullPointerException()
        }
  }
}
