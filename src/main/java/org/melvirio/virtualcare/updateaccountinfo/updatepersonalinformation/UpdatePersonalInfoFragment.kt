/*
 * Edits the user's personal details. The form is filled from the account info, the middle-name
 * field is shaped by a repository setting, and two dropdowns are populated: biological sex and
 * gender identity. Each text watcher receives both the binding and the fragment, so it can call
 * updateSaveButtonState, which enables saving only when the required fields pass its length and
 * emptiness checks. On save, the typed values are copied into a fresh consumer update from the
 * repository. UpdatePersonalInfoAction then runs on the view model's IO dispatcher.
 * genderIdentities must be loaded in onViewCreated before any save click, because the click
 * handler maps the chosen text back to its key.
 */
package org.melvirio.virtualcare.updateaccountinfo.updatepersonalinformation

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.disclaimer.ToggleFlag
import org.melvirio.virtualcare.accountinfo2.AccountInfoModel
import app.accountupdate.UpdateAccountInfoBaseFragment
import app.accountupdate.UpdatePersonalInfoAction
import app.account.personal.BiologicalSexWatcher
import app.account.personal.FirstNameWatcher
import app.account.personal.GenderWatcher
import app.account.personal.LastNameWatcher
import app.account.personal.MiddleNameWatcher
import app.account.personal.PhoneNumberWatcher
import app.account.personal.ValidatedFieldWatcher
import app.valvaTra.getAnalyticsManager
import app.valvaTra.hideKeyboard
import app.valvaTra.showLoadingDialog
import app.valvaTra.updateToolbarState
import app.state.DateFormatUtils
import app.state.FilterableArrayAdapter
import app.state.MaskedNumberWatcher
import app.ui.binding.ProfileEditBinding as FragmentUpdatePersonalInfoBinding
import kotlinx.coroutines.launch
import org.melvirio.android.ascn.onlinecare.R
import org.koin.android.ext.android.inject
import app.model.CalendarDate
import app.consumer.GenderIdentity
import unnamed.DropdownClickListener
import unnamed.InputFocusListener

class UpdatePersonalInfoFragment : UpdateAccountInfoBaseFragment() {

    private val trackingService: ToggleFlag by inject()
    lateinit var binding: FragmentUpdatePersonalInfoBinding
    /**
     * Kept as a field because the save handler needs each option's genderKey, while the dropdown
     * only holds the display texts.
     */
    lateinit var genderIdentities: List<GenderIdentity>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_update_personal_info, container, false
        )
        binding.lifecycleOwner = this
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().updateToolbarState(getString(R.string.personal_information), backArrowVisibility = 0)
        val model = AccountInfoModel.fromConsumer(viewModel.accountInfo, null)
        binding.setPersonalInfo(model)
        binding.firstNameInput.addTextChangedListener(FirstNameWatcher(binding, this))
        binding.middleNameInput.addTextChangedListener(MiddleNameWatcher(binding, this))
        binding.lastNameInput.addTextChangedListener(LastNameWatcher(binding, this))
        binding.biologicalSexInput.addTextChangedListener(BiologicalSexWatcher(binding, this))
        binding.genderInput.addTextChangedListener(GenderWatcher(binding, this))
        binding.birthDayInput.addTextChangedListener(ValidatedFieldWatcher(binding, this))
        binding.phoneNumberInput.addTextChangedListener(PhoneNumberWatcher(binding, this))
        val middleNameType = viewModel.awsdkRepository.getConsumerMiddleNameHandling()
        // This when has no else branch, so any other setting value leaves the middle-name label
        // and field exactly as the layout defines them.
        when (middleNameType) {
            "NONE" -> {
                binding.middleNameLabel.visibility = View.GONE
                binding.middleNameContainer.visibility = View.GONE
            }

            "INITIAL" -> {
                // This assignment replaces any existing filters, and it caps the field at one
                // character to hold only an initial.
                binding.middleNameInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
                binding.middleNameLabel.text = getString(R.string.middle_initial)
            }

            "FULLNAME" -> {
                binding.middleNameLabel.text = getString(R.string.middle_name)
            }
        }
        val biologicalSexOptions =
            viewModel.awsdkRepository.getBiologicalSexNames().toTypedArray()
        binding.biologicalSexInput.setAdapter(
            FilterableArrayAdapter(
                requireContext(), android.R.layout.simple_dropdown_item_1line, biologicalSexOptions
            )
        )
        genderIdentities = viewModel.awsdkRepository.getGenderIdentities()
        val genderIdentityOptions = mutableListOf<String>()
        // Options are added in list order, so the adapter's entries line up with genderIdentities.
        // The map result itself is discarded.
        genderIdentities.map { genderOption -> genderIdentityOptions.add(genderOption.genderText) }
        binding.genderInput.setAdapter(
            FilterableArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                genderIdentityOptions.toTypedArray()
            )
        )
        binding.biologicalSexInput.threshold = 0
        // The index passed to the listeners distinguishes the two dropdowns: 0 for biological sex,
        // 1 for gender.
        binding.biologicalSexInput.setOnFocusChangeListener(InputFocusListener(0, binding, this))
        binding.biologicalSexInput.setOnClickListener(DropdownClickListener(0, binding))
        binding.genderInput.threshold = 0
        binding.genderInput.setOnFocusChangeListener(InputFocusListener(1, binding, this))
        binding.genderInput.setOnClickListener(DropdownClickListener(1, binding))
        val birthDayInput = binding.birthDayInput
        // The birthday field now has two watchers, ValidatedFieldWatcher and MaskedNumberWatcher.
        // Both run on every edit, in the order they were added.
        birthDayInput.addTextChangedListener(MaskedNumberWatcher(birthDayInput))
        binding.btnSaveChanges.setOnClickListener {
            val firstName: String = binding.firstNameInput.text.toString()
            val middleName: String = binding.middleNameInput.text.toString()
            val lastName: String = binding.lastNameInput.text.toString()
            val dateOfBirth: String = binding.birthDayInput.text.toString()
            var biologicalSex: String = binding.biologicalSexInput.text.toString()
            // The dropdown label differs from the value the backend expects
            if (biologicalSex == "Other or unknown")
                biologicalSex = "Unknown"
            val gender: String = binding.genderInput.text.toString()
            val genderIdentityKey =
                genderIdentities.firstOrNull { it.genderText == gender }?.genderKey
            // Separator characters are removed, so "(555) 123-4567" becomes "5551234567".
            val phone = PhoneNumberUtils.stripSeparators(binding.phoneNumberInput.text.toString())
            val dob = DateFormatUtils.INSTANCE.normalToSdkDate(dateOfBirth)
            // If the date cannot be parsed, parse yields null and the save is skipped entirely.
            // The run branch below then only hides the keyboard.
            val formattedDob: CalendarDate? = CalendarDate.parse(dob)
            formattedDob?.let {
                showLoadingDialog()
                trackingService.isEnabled = false
                getAnalyticsManager().logEvent("user_personal_information_updated", Bundle())
                val consumer = viewModel.awsdkRepository.getNewConsumerUpdate()
                consumer.firstName = firstName
                consumer.lastName = lastName
                // For "NONE", or any other value, neither middleName nor middleInitial is set on
                // the update.
                when (viewModel.awsdkRepository.getConsumerMiddleNameHandling()) {
                    "FULLNAME" -> consumer.middleName = middleName
                    "INITIAL" -> consumer.middleInitial = middleName
                }
                consumer.dob = formattedDob
                consumer.gender = biologicalSex
                consumer.genderIdentityKey = genderIdentityKey
                consumer.phone = phone
                // The work is launched in the view model's scope, so it is not cancelled when this
                // fragment's view goes away. invoke receives the coroutine scope as its argument.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    UpdatePersonalInfoAction(viewModel, consumer).invoke(this)
                }
            } ?: run {
                requireActivity().hideKeyboard()
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateSaveButtonState(fragment: UpdatePersonalInfoFragment) {
            // A null field text counts as length 0, so a missing field fails the length checks
            // below.
            val firstNameLength = fragment.binding.firstNameInput.text?.length ?: 0
            // The checks work out as follows. First name must be 1 to 100 characters, and last
            // name 2 to 100, so "Li" passes but "L" keeps saving disabled. Birthday, biological
            // sex and gender must all be non-empty.
            val lastNameLength = fragment.binding.lastNameInput.text?.length ?: 0
            // A middle name is only required when the settings ask for one
            fragment.binding.btnSaveChanges.isEnabled =
                !fragment.binding.firstNameInput.text.isNullOrEmpty() && (!fragment.binding.middleNameInput.text.isNullOrEmpty() || !fragment.viewModel.awsdkRepository.isMiddleNameEnabled()) && firstNameLength <= 100 && lastNameLength in 2..100 && !fragment.binding.birthDayInput.text.isNullOrEmpty() && !fragment.binding.biologicalSexInput.text.isNullOrEmpty() && !fragment.binding.genderInput.text.isNullOrEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun clearBindings() {
    }

    override fun onResume() {
        super.onResume()
        // As on the address screen, this screen view is logged again on every resume.
        getAnalyticsManager().logScreenView(requireActivity(), "app_update_personal_information")
    }

}
