/*
 * Runs the account-creation form: onCreate inflates the layout, fills the biological-sex and
 * gender dropdowns from the repository, and attaches click, focus and text-change listeners that
 * receive the binding and this activity. The companion's static entry points expose the private
 * state-name lookup and the sign-up gate to those listeners. updateSignUpButtonState recomputes,
 * from the current field text, whether the sign-up button is enabled. Address fields take part
 * only when the view model reports the address as required. onStop reports field errors to
 * analytics if the form was left while still not submittable, and onResume logs a screen view.
 */
package org.melvirio.virtualcare.registration

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.valvaTra.getAnalyticsManager
import app.valvaTra.getKoin
import app.valvaTra.getViewModel
import app.network.notification.NetworkNotificationFragment
import app.registration.AddressTextWatcher
import app.registration.BiologicalSexTextWatcher
import app.registration.CityTextWatcher
import app.registration.DisclaimerCheckListener
import app.registration.EmailTextWatcher
import app.registration.FirstNameTextWatcher
import app.registration.GenderTextWatcher
import app.registration.LastNameTextWatcher
import app.registration.MiddleNameTextWatcher
import app.registration.PasswordFocusListener
import app.registration.PasswordTextWatcher
import app.registration.RegistrationViewModel
import app.registration.StateTextWatcher
import app.registration.StateTextWatcher2
import app.registration.ToggleState
import app.registration.ValidatingTextWatcher
import app.registration.ZipCodeTextWatcher
import app.sdk.LoadingDialog
import app.state.FilterableArrayAdapter
import app.state.MaskedNumberWatcher
import app.ui.binding.FormBinding
import androidx.databinding.DataBindingUtil
import app.consumer.GenderIdentity as o
import app.api.model.enrollment.PasswordPolicy as d
import java.util.Calendar
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.util.BaseActivity
import unnamed.RegistrationClickListener
import unnamed.RegistrationClickListener2
import unnamed.RegistrationFocusListener

@SuppressLint("DefaultLocale")
class RegistrationActivity : BaseActivity() {

    /**
     * Created on first access, so the view model is resolved only when onCreate or a listener
     * first reads it.
     */
    val viewModel: RegistrationViewModel by lazy { getViewModel(RegistrationViewModel::class, null, null) }
    /**
     * Kept as a Lazy rather than a resolved value, so the Koin root-scope lookup happens only when
     * a caller reads value.
     */
    @JvmField val registrationService: Lazy<ToggleState> = lazy { getKoin().rootScope.get(ToggleState::class, null, null) }
    /**
     * Built during field initialisation, before onCreate runs.
     */
    @JvmField val delegate = LoadingDialog(this)

    /**
     * Assigned at the top of onCreate. updateSignUpButtonState and onStop read it, so calling them
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding
    lateinit var passwordRules: d
    /**
     * Filled in onCreate. The gender dropdown shows each entry's genderText in the same order.
     */
    lateinit var genderIdentities: List<o>

    companion object {
        const val NO_FLAGS = 0

        // Static bridges that let outside callers reach this activity's private methods.
        // validateForm and updateSignUpButtonState run the same code.
        @JvmStatic fun getStateNames(activity: RegistrationActivity): ArrayList<String> = activity.getStateNames()

        @JvmStatic fun updateSignUpButtonState(activity: RegistrationActivity) = activity.updateSignUpButtonState()

        @JvmStatic fun validateForm(activity: RegistrationActivity) = activity.updateSignUpButtonState()
    }

    /**
     * Collects the name of each state in repository order. If getStates returns null, the safe
     * call skips the loop and an empty list comes back.
     */
    private fun getStateNames(): ArrayList<String> {
        val list = ArrayList<String>()
        viewModel.registrationRepository.awsdkRepository
            .getStates()
            ?.forEach { state ->
                list.add(state.name)
            }

        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates and attaches the layout in one step. The lifecycle owner lets the binding
        // observe lifecycle-aware data only while this activity is active.
        binding = DataBindingUtil.setContentView<FormBinding>(this, R.layout.activity_registration).apply {
            setLifecycleOwner(this@RegistrationActivity)
            includedBinding.toolbarTitle.text = getString(R.string.createAnAccount)
            includedBinding.backArrow.setOnClickListener { onBackPressed() }
        }

        val list = viewModel.registrationRepository.awsdkRepository.getBiologicalSexNames()
        binding.biologicalSexInput.setAdapter(FilterableArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, list.toTypedArray()))

        // Kept as a field, not just mapped for display, so other code can match the chosen text
        // back to a full entry.
        genderIdentities = viewModel.registrationRepository.awsdkRepository.getGenderIdentities()

        val genders = genderIdentities.map { it.genderText }
        binding.genderInput.setAdapter(FilterableArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, genders.toTypedArray()))


        with(binding) {

            // Current location
            currentLocationInput.setOnClickListener(RegistrationClickListener(0, this, this@RegistrationActivity))

            // Biological Sex
            biologicalSexInput.setThreshold(0)
            // The number passed to each listener selects its behaviour. The same classes are
            // reused for several fields with different numbers.
            biologicalSexInput.onFocusChangeListener = RegistrationFocusListener(0, this, this@RegistrationActivity)
            biologicalSexInput.setOnClickListener(RegistrationClickListener2(3, this))

            // Gender
            genderInput.setThreshold(0)
            genderInput.onFocusChangeListener = RegistrationFocusListener(1, this, this@RegistrationActivity)
            genderInput.setOnClickListener(RegistrationClickListener2(4, this))

            // State
            stateInput.setOnClickListener(RegistrationClickListener(1, this, this@RegistrationActivity))

            termsInfoIcon.setOnClickListener(RegistrationClickListener2(0, this@RegistrationActivity))

            // Terms agreement check box listener
            termsAgreementInput.setOnClickListener(RegistrationClickListener2(1, this@RegistrationActivity))

            // Registration button on click
            signUpButton.setOnClickListener(RegistrationClickListener2(2, this@RegistrationActivity))



        }

        val configuration = viewModel.registrationRepository.awsdkRepository.awsdk.configuration
        // Set before the text and focus watchers below are attached, so it already holds a value
        // when they first fire.
        passwordRules = configuration.passwordRules

        with(binding) {
            // First Name on Text Changed
            firstNameInput.addTextChangedListener(FirstNameTextWatcher(this, this@RegistrationActivity))

            // Middle Name on Text Changed
            middleNameInput.addTextChangedListener(MiddleNameTextWatcher(this, this@RegistrationActivity))

            // last Name on Text Changed
            lastNameInput.addTextChangedListener(LastNameTextWatcher(this, this@RegistrationActivity))

            // Email on Text Changed
            emailInput.addTextChangedListener(EmailTextWatcher(this, this@RegistrationActivity))

            // Password on Text Changed
            passwordInput.addTextChangedListener(PasswordTextWatcher(this, this@RegistrationActivity))
            // Password handling uses two hooks, a text watcher and a focus listener.
            passwordInput.onFocusChangeListener = PasswordFocusListener(this, this@RegistrationActivity)

            // Biological Sex on Text Changed
            biologicalSexInput.addTextChangedListener(BiologicalSexTextWatcher(this, this@RegistrationActivity))

            // Gender on Text Changed
            genderInput.addTextChangedListener(GenderTextWatcher(this, this@RegistrationActivity))

            // Current location on Text Changed
            currentLocationInput.addTextChangedListener(StateTextWatcher2(this, this@RegistrationActivity))

            // Date of Birth Mask on Text Changed
            birthDayInput.addTextChangedListener(MaskedNumberWatcher(birthDayInput))

            // Date of Birth on Text Changed
            birthDayInput.addTextChangedListener(ValidatingTextWatcher(this, this@RegistrationActivity))



            // Address watchers are attached only when the address is required. Otherwise those
            // fields never trigger a re-check, which matches updateSignUpButtonState ignoring
            // them.
            if (viewModel.isAddressRequired()) {
                addressLine1Input.addTextChangedListener(AddressTextWatcher(this, this@RegistrationActivity))
                // City on Text Changed
                cityInput.addTextChangedListener(CityTextWatcher(this, this@RegistrationActivity))

                // State on Text Changed
                stateInput.addTextChangedListener(StateTextWatcher(this, this@RegistrationActivity))

                zipcodeInput.addTextChangedListener(ZipCodeTextWatcher(this, this@RegistrationActivity))
            }

            termsAgreementInput.setOnCheckedChangeListener(DisclaimerCheckListener(this@RegistrationActivity))
            // One computed value drives every address label and container, so the fields shown
            // always match the isAddressRequired check used in validation.
            val visibility = if (viewModel.isAddressRequired()) View.VISIBLE else View.GONE
            lblAddress.visibility = visibility
            addressLine1Container.visibility = visibility
            lblAddress2.visibility = visibility
            addressLine2Container.visibility = visibility
            cityContainer.visibility = visibility
            lblCity.visibility = visibility
            stateContainer.visibility = visibility
            lblState.visibility = visibility
            zipcodeContainer.visibility = visibility
            lblZipCode.visibility = visibility
        }


        // Configures the middle-name field from a server string. For example, "INITIAL" caps input
        // at one character. Any value other than the three handled leaves the field and label as
        // the layout defines them.
        when (viewModel.registrationRepository.awsdkRepository.getConsumerMiddleNameHandling()){
            "INITIAL" -> {
                binding.middleNameInput.filters = arrayOf(InputFilter.LengthFilter(1))
                binding.middleNameLabel.text = getString(R.string.middle_initial)
            }
            "NONE" -> {
                binding.middleNameLabel.visibility = View.GONE
                binding.middleNameContainer.visibility = View.GONE
            }
            "FULLNAME" -> {
                binding.middleNameLabel.text = getString(R.string.middle_name)
            }
        }

        // Network State Listener
        supportFragmentManager.beginTransaction().apply {
            // Places a fresh network notification fragment in its container. replace swaps out
            // whatever fragment is already there.
            replace(R.id.network_notification_fragment , NetworkNotificationFragment())
            commit()
        }

        Calendar.getInstance()
    }

    /**
     * Derives the button's enabled state from scratch on every call, so the order of field edits
     * doesn't matter.
     */
    private fun updateSignUpButtonState() {
        with(binding) {
            // A null text counts as length 0, so the range checks below never see null.
            val first = firstNameInput.text?.length ?: 0
            val last = lastNameInput.text?.length ?: 0

            // An incomplete address only matters when the address is required
            val addressIncomplete = if (viewModel.isAddressRequired()) {
                // Any one empty address part marks the whole address incomplete.
                addressLine1Input.text.isNullOrEmpty()
                        || cityInput.text.isNullOrEmpty()
                        || stateInput.text.isNullOrEmpty()
                        || zipcodeInput.text.isNullOrEmpty()
            } else {
                // A hidden address can never block sign-up.
                false
            }

            // Every condition must hold. The middle name is required only when the repository
            // reports it enabled. The first name must be non-empty and at most 100 characters, and
            // the last name between 2 and 100. For example, a last name of "Li" (2) passes but "L"
            // (1) fails. The terms box must also be checked.
            signUpButton.isEnabled = !firstNameInput.text.isNullOrEmpty()
                    && (!middleNameInput.text.isNullOrEmpty() || !viewModel.registrationRepository.awsdkRepository.isMiddleNameEnabled())
                    && first <= 100
                    && last >= 2
                    && last <= 100
                    && !birthDayInput.text.isNullOrEmpty()
                    && !biologicalSexInput.text.isNullOrEmpty()
                    && !genderInput.text.isNullOrEmpty()
                    && !currentLocationInput.text.isNullOrEmpty()
                    && !emailInput.text.isNullOrEmpty()
                    && !passwordInput.text.isNullOrEmpty()
                    && !addressIncomplete
                    && termsAgreementInput.isChecked
        }
    }


    override fun onStop() {
        super.onStop()
        // Reports only when the form is still not submittable as the screen stops, which includes
        // the user leaving the app or going back.
        if (!binding.signUpButton.isEnabled) {
            // Each value is the container's current error text, or null where no error is shown.
            // HashMap accepts those nulls as values.
            val errors = HashMap<String, String?>().apply {
                put("em_on_first_name", binding.firstNameContainer.error?.toString())
                put("em_on_middle_name", binding.middleNameContainer.error?.toString())
                put("em_on_last_name", binding.lastNameContainer.error?.toString())
                put("em_on_dob", binding.dobContainer.error?.toString())
                put("biological_sex", binding.biologicalSexContainer.error?.toString())
                put("em_on_gender", binding.genderContainer.error?.toString())
                put("em_on_current_location", binding.currentLocationContainer.error?.toString())
                put("em_on_email", binding.emailContainer.error?.toString())
                put("em_on_password", binding.passwordContainer.error?.toString())
            }
            // Sends all collected entries under the "registration" form name, including empty
            // ones.
            getAnalyticsManager().logUnfinishedForm("registration", errors)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background logs the view again.
        getAnalyticsManager().logScreenView(this, "app_registration")
    }

}
