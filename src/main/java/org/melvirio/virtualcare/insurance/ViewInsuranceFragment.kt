/*
 * Loads the member's insurance subscription through SubscriptionViewModel behind a loading dialog,
 * then binds it to the detail-row layout or shows the error in a snackbar. The edit link navigates
 * only while this screen is the current destination. show turns the subscription into the
 * binding's item, selection flag, title and subtitle.
 */
package org.melvirio.virtualcare.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.api.model.insurance.InsuranceSubscription
import app.care.listeners.showErrorMessageSnackBar
import app.insurance.viewmodel.SubscriptionViewModel
import app.state.DateFormatUtils
import app.ui.binding.DetailRowBinding
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getViewModel
import app.valvaTra.showLoadingDialog
import app.valvaTra.updateToolbarState
import org.melvirio.android.ascn.onlinecare.R

/**
 * The member's insurance subscription, read only (nav viewInsuranceFragment, the account's insurance
 * row when a subscription exists); its edit link opens the manage-insurance form.
 */
class ViewInsuranceFragment : Fragment() {

    lateinit var binding: DetailRowBinding
    private val viewModel by lazy { getViewModel<SubscriptionViewModel>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_insurance, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().updateToolbarState(getString(R.string.insurance), 0)
        // editInsuranceInfo
        binding.textView3.setOnClickListener {
            val navController = findNavController()
            // A second tap after navigation finds manageInsuranceFragment as the current
            // destination and is ignored, so a double tap cannot open the form twice.
            if (navController.currentDestination?.id == R.id.viewInsuranceFragment) {
                navController.navigate(R.id.manageInsuranceFragment, null, null)
            }
        }
        showLoadingDialog()
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed. Each result dismisses the dialog first. getOrThrow runs only when
        // exceptionOrNull is null, so it cannot throw here.
        viewModel.loadSubscription(false).observe(viewLifecycleOwner) { result ->
            dismissLoadingDialog()
            result.exceptionOrNull()?.let { requireActivity().showErrorMessageSnackBar(binding.root, it) }
                ?: show(result.getOrThrow())
        }
    }

    private fun show(subscription: InsuranceSubscription) {
        binding.setItemData(subscription)
        // as on the manage form: without a relationship, the member is the primary subscriber when no other one is named
        binding.setSelected(subscription.relationship?.isPrimarySubscriber
            ?: subscription.primarySubscriberFirstName.isNullOrEmpty())
        // A missing date of birth gives an empty title; otherwise the date's toString is passed to
        // sdkToNormalDate for display.
        binding.setTitleText(subscription.primarySubscriberDateOfBirth?.let {
            DateFormatUtils.INSTANCE.sdkToNormalDate(it.toString())
        } ?: "")
        // Set to an empty string when there is no relationship, so a value from an earlier bind
        // does not stay on screen.
        binding.setSubtitleText(subscription.relationship?.localizedDisplayName ?: "")
    }
}
