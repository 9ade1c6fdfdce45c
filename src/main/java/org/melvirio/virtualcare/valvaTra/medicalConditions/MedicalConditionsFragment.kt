/*
 * Lets the user pick medical conditions during the visit intake and search the list. onViewCreated
 * sets the stepper from the step's progress pair, shows a loading dialog and starts a LiveData
 * that loads the current consumer's conditions on the view model's coroutine context. That
 * LiveData feeds ConditionsLoadObserver. Search text goes to filterConditions, which filters the
 * repository's list, logs the search and resubmits the adapter. The companion exposes the binding
 * and Continue button to code that holds this fragment.
 */
package org.melvirio.virtualcare.valvaTra.medicalConditions

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.disclaimer.ToggleFlag
import app.valvaTra.VisitStep
import app.valvaTra.addValvaTraToolBar
import app.valvaTra.setCustomAppFont
import app.valvaTra.configureFor
import app.valvaTra.getAnalyticsManager
import app.valvaTra.hideKeyboard
import app.medicalconditions.CantFindConditionClickListener
import app.medicalconditions.ConditionItem
import app.medicalconditions.ConditionListAdapter
import app.medicalconditions.ConditionsLoadObserver
import app.medicalconditions.getConditionsFor
import app.medicalconditions.ConditionsViewModel
import app.medicalconditions.ConfirmConditionsClickListener
import app.valvaTra.showLoadingDialog
import app.ui.binding.MedicalConditionsBaseBinding
import app.api.model.health.Condition as b
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.melvirio.android.ascn.onlinecare.R

@SuppressLint("DefaultLocale")
class MedicalConditionsFragment : Fragment(), SearchView.OnQueryTextListener {
    val viewModel: ConditionsViewModel by viewModel()
    lateinit var binding: MedicalConditionsBaseBinding
    /**
     * Created with the fragment, not the view. The same adapter and its list are attached to the
     * new RecyclerView whenever the view is recreated.
     */
    @JvmField val adapter: ConditionListAdapter<b> = ConditionListAdapter()
    private val analytics: ToggleFlag by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_medical_conditions,
            container,
            false
        )
        binding.lifecycleOwner = this
        val title = getString(R.string.medicalConditions)
        addValvaTraToolBar(title)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // progressForStep returns a pair whose two values go straight to the stepper.
        val visitSteps = viewModel.valvaTraRepository.progressForStep(VisitStep.MEDICAL_CONDITIONS)
        binding.visitIntakeStepper.configureFor(visitSteps.first, visitSteps.second)

        binding.cantFindMedicalConditionTextView.setOnClickListener(
            CantFindConditionClickListener(
                this
            )
        )

        binding.medicalConditionsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            )
        )
        binding.medicalConditionsRecyclerView.adapter = adapter

        showLoadingDialog()

        analytics.setEnabled(false)

        val context = viewModel.coroutineContext
        val repository = viewModel.conditionsRepository
        val consumer = viewModel.valvaTraRepository.getConsumer()
        // The builder block starts only once the LiveData has an active observer. Observing with
        // viewLifecycleOwner stops delivery to ConditionsLoadObserver once this view is destroyed.
        val conditionsLiveData: LiveData<Result<List<ConditionItem>>> =
            liveData(context) {
                getConditionsFor(repository, consumer)
            }
        conditionsLiveData.observe(
            viewLifecycleOwner,
            ConditionsLoadObserver<Any>(
                this
            )
        )

        binding.continueButton.setOnClickListener(ConfirmConditionsClickListener(this))
        binding.searchView.apply {
            setOnQueryTextListener(this@MedicalConditionsFragment)
            setCustomAppFont()

        }
    }

    /**
     * Filter Conditions List and Update Adapter
     * @param filterBy Character Sequence to filter items by
     */
    private fun filterConditions(filterBy: CharSequence?) {
        // Null or empty input shows the full list. Otherwise the query and the condition name are
        // both reduced to letters and compared case-insensitively, and the query may also match
        // the initials of the space-separated words. Example: "High Blood Pressure" matches "blood
        // pres", because "HighBloodPressure" contains "bloodpres". It also matches "hbp" through
        // its initials "HBP". A query with no letters, such as "12", becomes empty and matches
        // every condition.
        val conditions: List<ConditionItem> =
            if (filterBy.isNullOrEmpty()) viewModel.conditionsRepository.conditions else viewModel.conditionsRepository.conditions.filter { condition ->

                val query = filterBy.filter { it.isLetter() }

                // mapNotNull drops the empty pieces that double spaces produce, so they add no
                // initial.
                var conditionNameInitials =
                    condition.name.run { split(" ").mapNotNull { it.firstOrNull() } }.joinToString(separator = "")

                var conditionName = condition.name.filter { it.isLetter() }

                conditionName.contains(query, true) || conditionNameInitials.contains(query, true)
            }

        // Only queries of three or more characters are kept as the search term. The result count
        // is logged on every call, including the full list for an empty query.
        val filterText = if (filterBy != null && filterBy.length >= 3) filterBy else null

        val bundle = Bundle()
        bundle.putString("search_term", filterText.toString())
        bundle.putInt("search_results", conditions.size)
        getAnalyticsManager().logEvent("search_medical_condition", bundle)

        adapter.submitList(conditions)
        adapter.notifyDataSetChanged()

        // An empty result hides the list and shows the empty-state view; any match restores the
        // list.
        if (conditions.isEmpty()) {
            binding.medicalConditionsRecyclerView.visibility = View.GONE
            binding.medicalConditionsEmpty.visibility = View.VISIBLE
        } else {
            binding.medicalConditionsRecyclerView.visibility = View.VISIBLE
            binding.medicalConditionsEmpty.visibility = View.GONE
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        filterConditions(query)
        // Filters once more with the final text, then closes the keyboard. Returning true marks
        // the event as handled.
        activity?.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filterConditions(newText)
        // When the query is cleared and items exist, the list returns to the first item after 100
        // ms. The coroutine runs in lifecycleScope, so it is cancelled if the fragment is
        // destroyed first.
        if (newText.isNullOrEmpty() && adapter.itemCount > 0) {
            lifecycleScope.launch {
                delay(100)
                binding.medicalConditionsRecyclerView.scrollToPosition(0)
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        getAnalyticsManager().logScreenView(requireActivity(), "app_medical_conditions")
    }

    /**
     * Both accessors read the lateinit binding, so calling them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        /** The binding of a fragment whose view exists; its helpers reach the views through it. */
        @JvmStatic
        fun getBinding(fragment: MedicalConditionsFragment): MedicalConditionsBaseBinding = fragment.binding

        /** The Continue button, disabled while the conditions load or are being submitted. */
        @JvmStatic
        fun getSubmitButton(fragment: MedicalConditionsFragment): View = fragment.binding.continueButton
    }
}
