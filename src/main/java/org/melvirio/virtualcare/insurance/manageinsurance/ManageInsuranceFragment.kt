/*
 * Shows a form for adding or editing an insurance subscription. It fills a plan spinner and a
 * relationship autocomplete from the view model's insurance repository, attaches listener objects
 * to each field, and prefills the form from the repository's pending update when there is one. The
 * isPrimarySubscriber flag picks between two modes: showSubscriberInfo and hideSubscriberInfo set
 * it, then recompute whether the action button is enabled. The updateInsuranceResult observer
 * handles the outcome of a save. The binding must be set in onCreateView before onViewCreated or
 * any listener touches it.
 */
package org.melvirio.virtualcare.insurance.manageinsurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getAnalyticsManager
import app.valvaTra.getViewModel
import app.valvaTra.showMessage
import app.valvaTra.updateToolbarState
import app.ui.binding.VisitFormBinding as FragmentManageInsuranceBinding
import app.eligibility.CancelClickListener
import app.eligibility.EligibilityViewModel
import app.eligibility.FirstNameWatcher
import app.eligibility.InsuranceCardClickListener
import app.eligibility.LastNameWatcher
import app.eligibility.ManageInsuranceFragmentArgs
import app.eligibility.NextButtonClickListener
import app.eligibility.PlanSpinnerListener
import app.eligibility.RelationFocusListener
import app.eligibility.RelationWatcher
import app.eligibility.SubscriberIdWatcher
import app.eligibility.ValidatingTextWatcher
import app.state.DateFormatUtils
import app.state.FilterableArrayAdapter
import app.state.MaskedNumberWatcher
import app.care.listeners.showErrorMessageSnackBar
import app.api.model.insurance.InsuranceSubscription as Subscription
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.util.VirtualCareSpinnerView
import unnamed.ManageInsuranceSaveListener

class ManageInsuranceFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentManageInsuranceBinding
    val viewModel by lazy { getViewModel<EligibilityViewModel>() }
    /**
     * When true, only noteEdit must be filled for the action button to enable; when false,
     * phoneEdit, addressEdit, nameEdit and cityAutoComplete must all be filled.
     */
    @JvmField var isPrimarySubscriber: Boolean = false
    private val navArgs by navArgs<ManageInsuranceFragmentArgs>()
    /**
     * Dismisses the loading dialog on both paths. A failure shows an error snackbar and keeps the
     * form open. A success either moves on in the visit intake flow or shows a message and pops
     * back.
     */
    @JvmField val updateInsuranceResult = Observer<Result<Unit>> { result ->
        dismissLoadingDialog()
        result.exceptionOrNull()?.let { error ->
            requireActivity().showErrorMessageSnackBar(binding.root, error)
        } ?: run {
            if (navArgs.isFromVisitIntakeFlow) {
                val navController = findNavController()
                // Navigates only while this fragment is still the current destination, because an
                // action id that the current destination doesn't own makes navigate throw.
                if (navController.currentDestination?.id == R.id.manageInsuranceFragment) {
                    navController.navigate(R.id.action_manageInsuranceFragment_to_paymentSelectionFragment, Bundle(), null)
                }
            } else {
                val message = getString(R.string.add_insurance_success_message)
                requireActivity().showMessage(message)
                findNavController().popBackStack()
            }
        }
    }
    /**
     * Set at the end of onViewCreated to the repository's pending update, or null when there is
     * none.
     */
    @JvmField var currentInsurance: Subscription? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to a parent here; the fragment returns the root and the
        // framework attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_insurance, null, false)
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().updateToolbarState(
            getString(R.string.insurance),
            0,
            if (navArgs.isFromVisitIntakeFlow) View.GONE else View.VISIBLE
        )

        // When the coverage bottom sheet is requested, the prefill below is also skipped.
        if (navArgs.shouldShowInsuranceCoverageBottomSheet) {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.manageInsuranceFragment) {
                navController.navigate(R.id.insuranceCoverageBottomSheet, null, null)
            }
        }

        // Entries are plan names in repository order, so a spinner position matches the
        // healthPlans index.
        binding.genderSpinner.vcSpinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.simple_dropdown_item_nline,
            viewModel.insuranceRepository.healthPlans.map { it.name }.toTypedArray()
        )
        // Any relationship named "Self" in any case, e.g. "SELF", is dropped, and the localized
        // names of the rest are shown.
        binding.cityAutoComplete.setAdapter(
            FilterableArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                viewModel.insuranceRepository.getRelationships()
                    .filterNot { it.name.equals("Self", ignoreCase = true) }.map { it.localizedDisplayName }.toTypedArray()
            )
        )


        binding.photoImage.setOnClickListener(
            InsuranceCardClickListener(
                binding,
                this
            )
        )

        binding.cityAutoComplete.setOnClickListener(ManageInsuranceSaveListener(1, binding.cityAutoComplete))
        binding.cityAutoComplete.onFocusChangeListener = RelationFocusListener(binding.cityAutoComplete)

        binding.helperText.setOnClickListener(CancelClickListener(this))

        binding.errorText.setOnClickListener(NextButtonClickListener(this))

        binding.actionBtn.setOnClickListener(ManageInsuranceSaveListener(0, this))
        binding.genderSpinner.vcSpinner.onItemSelectedListener = PlanSpinnerListener(binding, this)
        binding.noteEdit.addTextChangedListener(SubscriberIdWatcher(binding, this))
        binding.phoneEdit.addTextChangedListener(FirstNameWatcher(binding, this))
        binding.addressEdit.addTextChangedListener(LastNameWatcher(binding, this))
        // Both watchers are attached to nameEdit and run in the order they were added.
        binding.nameEdit.addTextChangedListener(MaskedNumberWatcher(binding.nameEdit))
        binding.nameEdit.addTextChangedListener(ValidatingTextWatcher(binding, this))
        binding.cityAutoComplete.addTextChangedListener(RelationWatcher(binding, this))

        // This local shadows the property of the same name and is copied into it after the if,
        // whether or not prefill ran.
        val currentInsurance = viewModel.insuranceRepository.pendingUpdate
        if(!navArgs.shouldShowInsuranceCoverageBottomSheet && currentInsurance != null) {

            requireView().findViewById<VirtualCareSpinnerView>(R.id.healthPlanSpinnerView)
                .vcSpinner.apply {
                    // Selects the plan by its name's position in the adapter; a null plan name is
                    // looked up as an empty string.
                    setSelection((adapter as ArrayAdapter<String>).getPosition(currentInsurance.healthPlan?.name ?: ""))
                }

            binding.date = currentInsurance
            // A present date of birth is converted from its toString form by DateFormatUtils; an
            // absent one leaves an empty string.
            binding.searchText = if (currentInsurance.primarySubscriberDateOfBirth != null) {
                DateFormatUtils.INSTANCE.sdkToNormalDate(currentInsurance.primarySubscriberDateOfBirth.toString())
            } else {
                ""
            }
            // A relationship name such as "SPOUSE" becomes "Spouse".
            binding.label = currentInsurance.relationship?.name?.lowercase()?.capitalize()
            // The relationship's own flag wins. With no relationship, the holder counts as primary
            // when primarySubscriberFirstName is null or empty, e.g. "" gives true and "Ann" gives
            // false.
            isPrimarySubscriber = currentInsurance.relationship?.isPrimarySubscriber
                    ?: currentInsurance.primarySubscriberFirstName.isNullOrEmpty()
            if (isPrimarySubscriber) {
                hideSubscriberInfo()
            } else {
                showSubscriberInfo()
            }
            // Only an existing subscription relabels the button to save changes.
            binding.actionBtn.text = getString(R.string.saveChanges)
        }
        this.currentInsurance = currentInsurance
    }

    /**
     * This fragment is passed to the listener on helperText, which can call this method to switch
     * to primary mode.
     */
    fun onCancelClicked() = hideSubscriberInfo()

    /**
     * This fragment is passed to the listener on errorText, which can call this method to switch
     * to dependent mode.
     */
    fun onNextButtonClicked() = showSubscriberInfo()

    private fun showSubscriberInfo() {
        // The flag is set before the button check so that the dependent-mode rule applies.
        // helperText is then styled outlined and errorText filled, the reverse of
        // hideSubscriberInfo.
        isPrimarySubscriber = false
        updateActionButtonState()
        binding.primarySubscriberInfoContainer.visibility = View.VISIBLE
        binding.helperText.background = requireContext().getDrawable(R.drawable.green_border)
        binding.helperText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.ascensionGreen
            )
        )
        binding.errorText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.ascensionGreen
            )
        )
        binding.errorText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.awsdk_color_white
            )
        )
    }

    private fun hideSubscriberInfo() {
        // The flag is set before the button check so that only noteEdit is required. helperText is
        // then styled filled and errorText outlined.
        isPrimarySubscriber = true
        updateActionButtonState()
        binding.primarySubscriberInfoContainer.visibility = View.GONE
        binding.helperText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.ascensionGreen
            )
        )
        binding.helperText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.awsdk_color_white
            )
        )
        binding.errorText.background = requireContext().getDrawable(R.drawable.green_border)
        binding.errorText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.ascensionGreen
            )
        )
    }

    fun updateActionButtonState() {
        // Enabled only when the spinner's selected item text is non-empty and every field required
        // by the current mode has text.
        binding.actionBtn.isEnabled =
            !binding.genderSpinner.vcSpinner.selectedItem.toString().isNullOrEmpty() && if (isPrimarySubscriber) {
                !binding.noteEdit.text.isNullOrEmpty()
            } else {
                !binding.phoneEdit.text.isNullOrEmpty() &&
                        !binding.addressEdit.text.isNullOrEmpty() &&
                        !binding.nameEdit.text.isNullOrEmpty() &&
                        !binding.cityAutoComplete.text.isNullOrEmpty()
            }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including returns from other screens.
        getAnalyticsManager().logScreenView(requireActivity(), "app_update_insurance")
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
