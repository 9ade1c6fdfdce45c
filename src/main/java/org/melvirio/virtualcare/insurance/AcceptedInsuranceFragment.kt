/*
 * Shows the accepted health plans as a list of names, read from the eligibility view model's
 * insurance repository when the view is created.
 */
package org.melvirio.virtualcare.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.eligibility.EligibilityViewModel
import app.ui.binding.BaseAcceptedInsuranceBinding
import app.valvaTra.getViewModel
import app.valvaTra.updateToolbarState
import insurance.list.AcceptedInsuranceModel
import insurance.list.InsuranceAdapter
import org.melvirio.android.ascn.onlinecare.R

/** The health plans the service accepts (nav AcceptedInsuranceFragment, from the FAQ's answer 7). */
class AcceptedInsuranceFragment : Fragment() {

    /**
     * Resolved on first access, which happens inside onCreateView.
     */
    private val viewModel by lazy { getViewModel<EligibilityViewModel>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().updateToolbarState(getString(R.string.insurance), 0)
        // Read once per view creation with no observer, so plans loaded later appear only after
        // the view is recreated. An empty healthPlans gives an empty list.
        val plans = viewModel.insuranceRepository.healthPlans.map { AcceptedInsuranceModel(it.name) }
        return DataBindingUtil.inflate<BaseAcceptedInsuranceBinding>(inflater, R.layout.fragment_accepted_insurance, container, false)
            .apply { acceptedInsuranceList.adapter = InsuranceAdapter().apply { submitList(plans) } }
            .root
    }
}
