/*
 * Shows the form for adding a dependent, or for editing one when a DependentModel arrives in the
 * fragment arguments. onCreateView inflates the data-bound layout. onViewCreated then switches the
 * form to edit mode if a dependent was passed, fills the biological sex and gender dropdowns from
 * the view model's repository, and attaches focus, click and text-change listeners, several of
 * which are given the binding and this fragment. updateSaveButtonState recomputes from the current
 * field texts whether the add/save button is enabled. The dependent field, set in onViewCreated,
 * later decides which screen name onResume logs.
 */
package org.melvirio.virtualcare.adddependent.createprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.disclaimer.ToggleFlag
import app.adddependent.AddDependentViewModel
import app.adddependent.ui.BiologicalSexFocusListener
import app.adddependent.ui.BiologicalSexWatcher
import app.adddependent.ui.FirstNameWatcher
import app.adddependent.ui.GenderFocusListener
import app.adddependent.ui.GenderWatcher
import app.adddependent.ui.InputValidationWatcher
import app.adddependent.ui.LastNameWatcher
import app.valvaTra.getAnalyticsManager
import app.valvaTra.updateToolbarState
import app.ui.binding.DependentFormBinding
import app.state.FilterableArrayAdapter
import app.state.MaskedNumberWatcher
import app.consumer.GenderIdentity as o
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.dependentInfo.DependentModel
import unnamed.ProfileFormClickListener

class CreateProfileFragment : Fragment() {

    val viewModel: AddDependentViewModel by viewModel()
    val service: ToggleFlag by inject()
    lateinit var binding: DependentFormBinding
    lateinit var genderIdentities: List<o>
    @JvmField var dependent: DependentModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_profile,
            container,
            false
        )

        // Lets expressions in the layout observe LiveData against the fragment's lifecycle.
        binding.lifecycleOwner = this@CreateProfileFragment

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val getIntentBundle = arguments
        // The argument key comes from a string resource. With no arguments, or no entry under that
        // key, dependent stays null and the form stays in add mode.
        dependent = getIntentBundle?.getParcelable(getString(R.string.dependentData))
        dependent?.let {
            val title = getString(R.string.child_detail)
            requireActivity().updateToolbarState(
                titleString = title,
            )

            // People the profile is shared with, one per line
            val guardians = it.linkedDependents?.replace(", ", "\n")
            // In edit mode, setDependent hands the model to the layout binding. The button is
            // enabled straight away without the field checks in updateSaveButtonState. The
            // shared-with names are shown one per line, so "Ann Lee, Bo Lee" becomes two lines.
            binding.apply {
                setDependent(it)
                addOrSaveChildButton.text = getString(R.string.saveChanges)
                addOrSaveChildButton.isEnabled = true
                addChildDisclaimer.visibility = View.GONE
                sharedWithLabel.visibility = View.VISIBLE
                sharedWithList.visibility = View.VISIBLE
                sharedWithList.text = guardians
            }
        }

        binding.biologicalSexInput.setAdapter(
            FilterableArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                viewModel.dependentManagerRepository.awsdkRepository
                    .biologicalSexNames.toTypedArray()
            )
        )
        // The full objects are kept on the fragment, while the dropdown gets only their genderText
        // values, in the same order.
        genderIdentities = viewModel.dependentManagerRepository.awsdkRepository
            .genderIdentities
        val genderIdentityTexts = genderIdentities.map { it.genderText }

        binding.genderInput.setAdapter(
            FilterableArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                genderIdentityTexts.toTypedArray()
            )
        )

        binding.biologicalSexInput.threshold = 0
        binding.biologicalSexInput.onFocusChangeListener = BiologicalSexFocusListener(binding)
        // With threshold 0 and showDropDown on click, a tap opens the list without any typed text.
        // The gender field below gets the same setup.
        binding.biologicalSexInput.setOnClickListener { binding.biologicalSexInput.showDropDown() }

        binding.genderInput.threshold = 0
        binding.genderInput.onFocusChangeListener = GenderFocusListener(binding, this)
        binding.genderInput.setOnClickListener { binding.genderInput.showDropDown() }

        // TextWatchers run in the order they were added, so this masking watcher sees each
        // birth-date edit before the InputValidationWatcher added at the end of this method.
        val phoneNumberWatcher = MaskedNumberWatcher(binding.birthDayInput)
        binding.birthDayInput.addTextChangedListener(phoneNumberWatcher)

        // Enrolls a new dependent, or in edit mode (dependent set) saves the changes.
        binding.addOrSaveChildButton.setOnClickListener(ProfileFormClickListener(0, this@CreateProfileFragment))

        // Each text field gets its own watcher, built from the binding and this fragment.
        binding.firstNameInput.addTextChangedListener(FirstNameWatcher(binding, this))

        binding.lastNameInput.addTextChangedListener(LastNameWatcher(binding, this))

        binding.biologicalSexInput.addTextChangedListener(BiologicalSexWatcher(binding, this))

        binding.genderInput.addTextChangedListener(GenderWatcher(binding, this))

        binding.birthDayInput.addTextChangedListener(InputValidationWatcher(binding, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The screen name follows the mode fixed in onViewCreated: edit when a dependent was
        // passed, add otherwise.
        val message = if (dependent != null) "app_child_detail" else "app_add_child"
        getAnalyticsManager().logScreenView(requireActivity(), message)
    }

    /**
     * Enables the add/save button only when every check passes. It uses the raw text with no
     * trimming, so spaces count as characters. Example: first name "Ann" with last name "B" fails,
     * because the last name has 1 character. "Bo" as last name, with sex, gender and birth date
     * filled, enables the button. A 101-character first name disables it again. The last-name
     * minimum of 2 also rules out an empty last name.
     */
    fun updateSaveButtonState() {
        val firstName = binding.firstNameInput.text.toString()
        val lastName = binding.lastNameInput.text.toString()
        val biologicalSex = binding.biologicalSexInput.text.toString()
        val gender = binding.genderInput.text.toString()
        val dob = binding.birthDayInput.text.toString()

        // All fields are required; names are limited to 100 characters, the last name needs at least 2
        binding.addOrSaveChildButton.isEnabled = firstName.isNotEmpty() &&
            firstName.length <= 100 &&
            lastName.length >= 2 &&
            lastName.length <= 100 &&
            biologicalSex.isNotEmpty() &&
            dob.isNotEmpty() &&
            gender.isNotEmpty()
    }
}
