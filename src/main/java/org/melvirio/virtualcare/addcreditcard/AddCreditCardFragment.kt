/*
 * Builds the screen for entering a new payment card or editing an existing one, together with its
 * billing address, and reacts to the result of saving it. onCreateView inflates the binding.
 * onViewCreated then attaches watchers and listeners that each receive this fragment, fills in the
 * fields when the navigation arguments carry a card, and observes the view model's state. A
 * failure shows a message or marks fields, and a success pops this screen. updateSubmitButtonState
 * recomputes from the current field contents whether submitting is allowed. A card-scanning
 * activity fills fields through onActivityResult, and a granted camera permission starts that
 * scan.
 */
package org.melvirio.virtualcare.addcreditcard

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.melvirio.virtualcare.accountinfo2.AccountInfoModel
import unnamed.AddCreditCardClickListener
import app.addcreditcard.AddCreditCardFragmentArgs
import app.addcreditcard.AddressTextWatcher
import app.addcreditcard.CardFocusListener
import app.addcreditcard.CardNumberTextWatcher
import app.addcreditcard.CardNumberTouchListener
import app.addcreditcard.CityTextWatcher
import app.addcreditcard.CvvTextWatcher
import app.addcreditcard.DefaultCardSwitchListener
import app.addcreditcard.ExpiryDateSetListener
import app.addcreditcard.ExpiryDateTextWatcher
import app.addcreditcard.NameTextWatcher
import app.addcreditcard.PaymentViewModel
import app.addcreditcard.StatePickerClickListener
import app.addcreditcard.StateTextWatcher
import app.addcreditcard.ZipCodeTextWatcher
import app.valvaTra.countDigits
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getAnalyticsManager
import app.valvaTra.getViewModel
import app.valvaTra.updateToolbarState
import app.valvaTra.showMessage
import app.state.DatePickerFragment
import app.state.Result
import app.state.ValidationError
import app.state.VirtualCareError
import app.ui.binding.AddCardBinding
import com.taldavo.sdk.entity.billing.PaymentMethod
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import java.util.Calendar
import org.melvirio.android.ascn.onlinecare.R

@Suppress("TooManyFunctions")
class AddCreditCardFragment : Fragment() {

  /**
   * Assigned in onCreateView, and the date picker helper reads it through this fragment, so any
   * access before inflation throws because it is lateinit.
   */
  lateinit var binding: AddCardBinding

  /**
   * JvmName renames the generated getter so it does not clash on the JVM with the explicit
   * getViewModel() below, which returns this same instance. The instance is created on first
   * access.
   */
  @get:JvmName("lazyViewModel")
  private val viewModel: PaymentViewModel by lazy {
    getViewModel(PaymentViewModel::class, null, null)
  }

  /**
   * A non-null cardData in these arguments switches the screen into update mode, changing the
   * analytics name, toolbar title, button text and prefilled fields.
   */
  private val navArgs by navArgs<AddCreditCardFragmentArgs>()

  @JvmField val calendar = Calendar.getInstance()
  /**
   * Visa is a 4 followed by at least six digits, so "4111111" (seven characters) matches and
   * "411111" does not.
   */
  @JvmField val visaPattern = "^4[0-9]{6,}$".toRegex()
  /**
   * Amex is 34 or 37 followed by at least five digits, so "3712345" is the shortest match.
   */
  @JvmField val amexPattern = "^3[47][0-9]{5,}$".toRegex()
  /**
   * Alternatives cover the 51 to 55 prefixes and the 2221 to 2720 range split into sub-ranges,
   * each followed by further digits.
   */
  @JvmField val mastercardPattern =
      "^5[1-5][0-9]{5,}|222[1-9][0-9]{3,}|22[3-9][0-9]{4,}|2[3-6][0-9]{5,}|27[01][0-9]{4,}|2720[0-9]{3,}$".toRegex()
  /**
   * Discover is 6011 or 65 plus two digits, then at least three digits, so "6011123" matches.
   */
  @JvmField val discoverPattern = "^6(?:011|5[0-9]{2})[0-9]{3,}$".toRegex()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment system attaches the returned root view itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_credit_card, container, false)
    // Lets LiveData used in layout binding expressions update the views while this fragment is
    // active.
    binding.lifecycleOwner = this@AddCreditCardFragment
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Chosen again on every resume, so each return to the screen logs one view under the add or
    // update name.
    val screenName =
        if (navArgs.cardData != null) {
          "app_update_credit_card"
        } else {
          "app_add_credit_card"
        }
    getAnalyticsManager().logScreenView(requireActivity(), screenName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so the
    // binding accesses below only run while it exists. The loading dialog is dismissed for every
    // emitted result, whatever its type.
    viewModel.state.observe(viewLifecycleOwner) { result ->
      dismissLoadingDialog()
      when (result) {
        is Result.Failure<*> -> {
          when (result.error) {
            is VirtualCareError -> {
              val vcError = result.error as VirtualCareError
              // A message carried by the error takes precedence. The fixed card text is shown only
              // when there is no message and the reason matches, and any other reason without a
              // message shows nothing.
              if (vcError.message != null) {
                requireActivity().showMessage(vcError.message!!)
              } else if (vcError.sdkReason == "CREDIT_CARD_VALIDATION_ERROR") {
                  requireActivity()
                    .showMessage("Please enter a valid credit card number.")
              }
            }
            is ValidationError -> {
              val vError = result.error as ValidationError
              // Only the field keys are used; their paired values are ignored, and keys other than
              // the three below are skipped. Month and year keys both mark the same expiration
              // input.
              vError.errors.forEach { (field, _) ->
                when (field) {
                  "createPaymentRequest.creditCardSecCode" ->
                      binding.cvvInput.setErrorText(getString(R.string.cvv_validation_error))
                  "createPaymentRequest.creditCardMonth" ->
                      binding.expirationDateInput.setErrorText(
                          getString(R.string.invalid_expiration_month)
                      )
                  "createPaymentRequest.creditCardYear" ->
                      binding.expirationDateInput.setErrorText(
                          getString(R.string.invalid_expiration_year)
                      )
                }
              }
            }
          }
        }

        is Result.Success<*> -> {
          requireActivity()
              .showMessage(getString(R.string.add_card_successful_message))
          val navController = findNavController()
          // Pops only while this fragment is still the current destination, so a success delivered
          // after navigation has already moved on does not pop another screen.
          if (navController.currentDestination?.id == R.id.addCreditCardFragment) {
            navController.popBackStack()
          }
        }
      }
    }
    // Each text watcher receives its own input and this fragment.
    binding.nameOnCardInput.addTextChangedListener(NameTextWatcher(binding.nameOnCardInput, this))
    binding.cardNumberInput.addTextChangedListener(
        CardNumberTextWatcher(binding.cardNumberInput, this)
    )
    binding.expirationDateInput.addTextChangedListener(
        ExpiryDateTextWatcher(binding.expirationDateInput, this)
    )
    binding.cvvInput.addTextChangedListener(CvvTextWatcher(binding.cvvInput, this))
    binding.addressLine1Input.addTextChangedListener(
        AddressTextWatcher(binding.addressLine1Input, this)
    )
    binding.cityInput.addTextChangedListener(CityTextWatcher(binding.cityInput, this))
    // Sets the button's initial state from whatever the inputs hold at this point, before any
    // prefill below.
    updateSubmitButtonState()
    binding.zipCodeInput.addTextChangedListener(ZipCodeTextWatcher(binding.zipCodeInput, this))
    binding.stateInput.addTextChangedListener(StateTextWatcher(binding.stateInput, this))
    with(binding.useHomeAddressInput) {
      // The home-address switch is visible only when the consumer record has an address, and its
      // label copies that visibility below.
      val info = viewModel.awsdkRepo.getConsumer()
      visibility =
          if (info.address != null) {
            View.VISIBLE
          } else {
            View.GONE
          }
      setOnCheckedChangeListener(DefaultCardSwitchListener(binding, this@AddCreditCardFragment))
    }
    binding.useHomeAddressLabel.visibility = binding.useHomeAddressInput.visibility
    // One listener class serves the submit button, the expiration input and the CVV icon, each
    // given a different integer.
    binding.btnAddCard.setOnClickListener(AddCreditCardClickListener(0, this))
    binding.expirationDateInput.onFocusChangeListener = CardFocusListener(this)
    binding.expirationDateInput.setOnClickListener(AddCreditCardClickListener(1, this))
    binding.stateInput.setOnClickListener(StatePickerClickListener(binding, this))
    binding.cvvInfoIcon.setOnClickListener(AddCreditCardClickListener(2, this))
    binding.cardNumberInput.setOnTouchListener(CardNumberTouchListener(binding, this))
    if (navArgs.cardData != null) {
      requireActivity().updateToolbarState(getString(R.string.update_card))
      binding.nameOnCardInput.setText(navArgs.cardData?.billingName ?: "")
      // A one-digit month goes through a format resource, so month 3 is formatted while month 11
      // stays "11". The same padding is used for scanned cards.
      var month = navArgs.cardData?.expirationMonth.toString()
      if (navArgs.cardData?.expirationMonth?.countDigits() == 1) {
        month = getString(R.string.scan_month_format, navArgs.cardData?.expirationMonth)
      }

      binding.expirationDateInput.setText(getString(R.string.scan_date_format, month, navArgs.cardData?.expirationYear))
      binding.btnAddCard.text = getString(R.string.saveChanges)
      // Billing fields are filled only when the card has an address. Missing parts become empty
      // strings, and the constructor slots not taken from the card are left empty or null.
      navArgs.cardData?.billingAddress?.let { billingAddress ->
        binding.setBillingInfo(
            AccountInfoModel(
                (navArgs.cardData as PaymentMethod).billingName,
                "",
                "",
                "",
                "",
                billingAddress.address1 ?: "",
                billingAddress.address2 ?: "",
                "",
                null,
                "",
                "",
                "",
                "",
                billingAddress.city ?: "",
                billingAddress.zipCode ?: "",
                billingAddress.state?.name ?: "",
            ))
      }
    } else {
      requireActivity().updateToolbarState(getString(R.string.add_credit_card))
    }
  }

  /**
   * Public access to the lazily created view model, under the name the JvmName annotation keeps
   * free.
   */
  fun getViewModel(): PaymentViewModel = viewModel

  /**
   * Delegates to the companion version, which needs the binding to be inflated.
   */
  fun showDatePicker() = showDatePicker(this)

  /**
   * Requires expiry and CVV but not the postal code, and hides the scanner logo. The result
   * returns to onActivityResult under CARD_SCAN_REQUEST_CODE.
   */
  fun launchCardScanner() {
    val scanIntent = Intent(requireContext(), CardIOActivity::class.java)
    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
    scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false)
    scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
    startActivityForResult(scanIntent, CARD_SCAN_REQUEST_CODE)
  }

  /**
   * The button is enabled only when every check below passes. For example, the city " Springfield"
   * disables it because of the leading space, while "Springfield " passes.
   */
  fun updateSubmitButtonState() {
    val address1 = binding.addressLine1Input.text
    val city = binding.cityInput.text
    val zipCode = binding.zipCodeInput.text
    val cardholderName = binding.nameOnCardInput.text
    val cardNumber = binding.cardNumberInput.text
    val expirationError = binding.expirationDateContainer.error
    val cvv = binding.cvvInput.text
    val stateText = binding.stateInput.text

    // Only checks that the name and number are present; the card brand patterns are not applied
    // here.
    val isCardValid = !cardholderName.isNullOrEmpty() && !cardNumber.isNullOrEmpty()
    // Expiration validity is read from the container's error text, not from the input's text, so
    // an empty date with no error counts as valid.
    val isExpirationValid = expirationError.isNullOrEmpty()
    val isCvvValid = !cvv.isNullOrEmpty()
    // Address and city must be filled and must not begin with a space
    val isAddress1Valid = !address1.isNullOrEmpty() && !address1.startsWith(" ")
    val isCityValid = !city.isNullOrEmpty() && !city.startsWith(" ")
    val isStateValid = !stateText.isNullOrEmpty()
    val isZipCodeValid = !zipCode.toString().startsWith(" ") && !zipCode.isNullOrEmpty()

    val isAllValid =
        isCardValid &&
            isExpirationValid &&
            isCvvValid &&
            isAddress1Valid &&
            isCityValid &&
            isStateValid &&
            isZipCodeValid
    binding.btnAddCard.isEnabled = isAllValid
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only scan results are handled here. A missing intent or a missing scan extra shows the scan
    // error message.
    if (requestCode == CARD_SCAN_REQUEST_CODE) {
      if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
        val creditCard = data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
        creditCard?.let { card ->
          binding.cardNumberInput.setText(card.cardNumber)

          // The expiry is written only when the scanned card reports it as valid. The name, CVV
          // and postal code are each written only if the scan produced them.
          if (card.isExpiryValid) {
            val month =
                if (card.expiryMonth.countDigits() == 1) {
                  getString(R.string.scan_month_format, card.expiryMonth)
                } else {
                  card.expiryMonth.toString()
                }
            binding.expirationDateInput.setText(getString(R.string.scan_date_format, month, card.expiryYear))
          }
          card.cardholderName?.let { binding.nameOnCardInput.setText(it) }
          card.cvv?.let { binding.cvvInput.setText(it) }
          card.postalCode?.let { binding.zipCodeInput.setText(it) }
        }
      } else {
        requireActivity().showMessage(getString(R.string.scan_error))
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Other request codes are ignored. An empty grant array, as happens when the permission
    // request is interrupted, is treated as denied and shows the explanation.
    if (requestCode != CAM_PERMISSION_REQUEST_CODE) {
      return
    } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        launchCardScanner()
    } else {
      requireActivity().showMessage(getString(R.string.camera_permission_explanation))
    }
  }

  companion object {
    const val defaultId = 0

    /**
     * Distinct codes route the scan result and the permission result to their own handlers.
     */
    private const val CARD_SCAN_REQUEST_CODE = 100
    private const val CAM_PERMISSION_REQUEST_CODE = 110

    /**
     * JvmStatic exposes this as a static method. The listener gets the picker, the binding and the
     * fragment, and showing the picker through the child fragment manager ties it to this
     * fragment's lifecycle.
     */
    @JvmStatic
    fun showDatePicker(fragment: AddCreditCardFragment) {
        val newFragment = DatePickerFragment()
        val listener = ExpiryDateSetListener(newFragment, fragment.binding, fragment)
        newFragment.dateSetListener = listener
        newFragment.show(fragment.childFragmentManager, "Date Picker")
    }
  }
}
