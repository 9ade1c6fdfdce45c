/*
 * Handles clicks on the add-credit-card screen, with the action picked by the kind given at
 * construction: 0 reads the form through the fragment's binding and starts AddPaymentInfoFlow in
 * the view model's scope, 1 opens the date picker, and 2 shows CardBottomSheet.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import app.addcreditcard.AddPaymentInfoFlow
import app.addcreditcard.CardBottomSheet
import app.valvaTra.countDigits
import app.valvaTra.showLoadingDialog
import java.util.Calendar
import kotlinx.coroutines.launch
import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment

class AddCreditCardClickListener(
  private val kind: Int,
  private val fragment: AddCreditCardFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
            0 -> {
              /**
       * Submit the card details only if the entered state is known
       */
      val binding = fragment.binding

      val nameOnCard = binding.nameOnCardInput.text.toString()
      val cardNumber = binding.cardNumberInput.text.toString()

      val expiryDate = binding.expirationDateInput.text.toString()
      // The expiry text needs digits on both sides of a slash, as in 08/27 giving month 8; toInt
      // throws on anything else.
      val expMonth = expiryDate.substringBefore("/").toInt()

      var expYear = expiryDate.substringAfter("/").toInt()
      // A two-digit year gets the current century prefixed
      if (expYear.countDigits() == 2) {
        val calender = Calendar.getInstance()
        val currentYear = calender[Calendar.YEAR]
        // With a current year of 2024 the prefix is 20, so an entered 27 becomes 2027.
        val yearPrefix = currentYear.toString().substring(0, 2)
        expYear = "$yearPrefix$expYear".toInt()
      }

      val cvc = binding.cvvInput.text.toString()

      val viewModel = fragment.getViewModel()
      val stateInput = binding.stateInput.text.toString()
      val stateAbbr = viewModel.getStateAbbreviation(stateInput)

      // If no abbreviation is found, no dialog is shown and nothing is sent; otherwise the
      // abbreviation becomes the flow's last argument.
      stateAbbr?.let {
        fragment.showLoadingDialog()

        val viewModel2 = fragment.getViewModel()
        val useHomeAddress = binding.useHomeAddressInput.isChecked
        val streetLine1 = binding.addressLine1Input.text.toString()
        val streetLine2 = binding.addressLine2Input.text.toString()
        val zipCode = binding.zipCodeInput.text.toString()
        val city = binding.cityInput.text.toString()

        // The flow is built and invoked inside the coroutine, so its work runs in the view model's
        // scope.
        viewModel2.viewModelScope.launch(
          block = { AddPaymentInfoFlow(
            viewModel2, nameOnCard, cardNumber, cvc, expMonth, expYear, useHomeAddress,
            streetLine1, streetLine2, zipCode, city, it
          )() }
        )
      }
            }
            1 -> {
              fragment.showDatePicker()
            }
            2 -> {
        CardBottomSheet().show(fragment.childFragmentManager, "Add CreditCard BottomSheet")
      }
      else -> throw NullPointerException()
    }
  }
}
