/*
 * Medication search screen: a SearchView submits queries of three or more characters to the view
 * model, and the returned LiveData is observed by a results observer built around this fragment.
 * Result rows are shown by an adapter whose per-item callback adds the chosen medication through
 * the view model, observed the same way. Both request paths show a loading dialog and disable the
 * injected toggle flag before starting. The custom toolbar is inflated here and handed to the
 * hosting MainActivity, and each resume logs a screen view.
 */
package org.melvirio.virtualcare.valvaTra.medications.searchMedications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import org.melvirio.android.ascn.onlinecare.R
import app.disclaimer.ToggleFlag
import app.valvaTra.setCustomAppFont
import app.valvaTra.getAnalyticsManager
import app.medications.ui.MedicationItem
import app.medications.ui.MedicationsAdapter
import app.valvaTra.showLoadingDialog
import app.valvaTra.createMessageDialog
import app.ui.binding.ProviderSearchBinding as FragmentMedicationSearchBinding
import app.ui.binding.BaseToolbarBinding as ToolbarLayoutBinding
import org.melvirio.virtualcare.mainactivity.MainActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import g.a.a.b.medicationsearch.CantFindMedicationClickListener
import g.a.a.b.medicationsearch.MedicationAddObserver
import g.a.a.b.medicationsearch.MedicationSearchResultsObserver
import g.a.a.b.medicationsearch.MedicationSearchViewModel

class MedicationSearchFragment : Fragment(), SearchView.OnQueryTextListener {


    lateinit var binding : FragmentMedicationSearchBinding

    lateinit var toolbar : ToolbarLayoutBinding

    private val viewModel: MedicationSearchViewModel by viewModel()

    @JvmField val adapter = MedicationsAdapter(true, ::addMedication, null, 0)

    val progressController: ToggleFlag by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMedicationSearchBinding.inflate(layoutInflater, container, false)
        // Lets LiveData expressions in the layout follow the fragment's lifecycle.
        binding.lifecycleOwner = this
        // Inflated with no parent and not attached here; its root is given to the activity below.
        toolbar = ToolbarLayoutBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        toolbar.toolbarTitle.text = getString(R.string.searchMedications)

        toolbar.backArrow.setOnClickListener {
            // Only navigate up while this screen is still the current destination
            val controller = findNavController()
            if (controller.currentDestination?.id == R.id.medicationSearchFragment) {
                controller.navigateUp()
            }
        }
        // The cast requires this fragment to be hosted by MainActivity; any other host throws
        // ClassCastException.
        val act = requireActivity() as MainActivity
        act.setupToolbar(View.GONE, toolbar.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.emptyView.setOnClickListener(CantFindMedicationClickListener(this))

        binding.searchView.setOnQueryTextListener(this)

        binding.searchView.setCustomAppFont()

        binding.resultsList.adapter = adapter
        binding.resultsList.addItemDecoration(DividerItemDecoration(binding.resultsList.context, DividerItemDecoration.VERTICAL))
    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        // Null or short queries only show a message dialog: "ab" has count 2 and is rejected,
        // while "abc" goes on to the search. Returning true tells SearchView the submit was
        // handled.
        if (query == null || query.count() < 3) {
            createMessageDialog(
                requireContext(), getLayoutInflater(), getString(R.string.enter_three_characters)
            ).create().show()
            return true
        }

        // The dialog and the disabled flag are set before the request starts, so they cover the
        // whole search.
        showLoadingDialog()
        progressController.setEnabled(false)

        // Observed with the fragment itself as lifecycle owner, so the observer stays registered
        // until the fragment is destroyed, not just its view.
        viewModel.searchMedications(query).observe(this, MedicationSearchResultsObserver<Any>(this))

        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Typing triggers no search; returning false lets SearchView perform its default handling.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another destination logs
        // another view.
        getAnalyticsManager().logScreenView(requireActivity(),"app_search_medications")
    }


    /**
     * Adapter callback for a tapped result; it follows the same steps as a search, and its
     * observer also receives the chosen medication.
     */
    private fun addMedication(medication: MedicationItem) {
        showLoadingDialog()
        progressController.setEnabled(false)

        viewModel.addMedication(medication).observe(this, MedicationAddObserver<Any>(this, medication))
    }

}
