package org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.melvirio.android.ascn.onlinecare.R
import app.disclaimer.ToggleFlag
import app.valvaTra.addValvaTraToolBar
import app.valvaTra.setCustomAppFont
import app.valvaTra.getAnalyticsManager
import app.valvaTra.hideKeyboard
import app.valvaTra.updateToolbarState
import app.ui.binding.MailOrderPharmacyBinding as FragmentMailOrderPharmacyBinding
import app.ui.binding.ToolbarBinding3 as MainToolbarLayoutBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.liveData
import app.pharmacy.mailorder.MailOrderPharmacyAdapter
import app.pharmacy.mailorder.MailOrderViewModel
import app.pharmacy.mailorder.PharmacyItem
import app.pharmacy.mailorder.PharmacyListObserver
import app.pharmacy.search.MailOrderPharmaciesFetch

class MailOrderPharmacyFragment : Fragment(), SearchView.OnQueryTextListener {
    private lateinit var binding: FragmentMailOrderPharmacyBinding
    private lateinit var plainToolbar: MainToolbarLayoutBinding

    @JvmField val adapter = MailOrderPharmacyAdapter { pharmacy -> onPharmacySelected(pharmacy) }

    /**
     * Selects a mail order pharmacy and navigates to the shipping address selection screen.
     *
     * @param pharmacy The pharmacy the user has chosen.
     * @return void — stores the selected pharmacy and navigates to the next page.
     */
    private fun onPharmacySelected(pharmacy: PharmacyItem) {
        // The selection is stored in the repository before navigating, so it is already set when
        // the shipping address screen opens.
        viewModel.pharmacyRepository.selectedPharmacy = pharmacy
        NavHostFragment.findNavController(this).run {
            currentDestination?.also {
                // Navigation runs only while this screen is the current destination. A second tap
                // after navigation has started would otherwise use an action the new destination
                // lacks, and the Navigation component throws for that.
                if (it.id == R.id.mailOrderPharmacyFragment) {
                    navigate(
                        R.id.action_mailOrderPharmacyFragment_to_chooseShippingAddressFragment,
                        Bundle()
                    )
                }
            }
        }
    }

    val toggleFlag: ToggleFlag by inject()

    private val viewModel: MailOrderViewModel by viewModel()

    /**
     * Inflates the mail order pharmacy screen and wires the toolbar home action.
     *
     * @param inflater The layout inflater.
     * @param container Parent view.
     * @param savedInstanceState Saved state bundle.
     * @return The root view for the mail order pharmacy screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootBinding = FragmentMailOrderPharmacyBinding.inflate(inflater, container, false)
        rootBinding.lifecycleOwner = this

        val headerBinding = MainToolbarLayoutBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        plainToolbar = headerBinding
        plainToolbar.toolbarLogo.setOnClickListener {
            NavHostFragment.findNavController(this).run {
                currentDestination?.also {
                    // Same destination guard as for selection, so repeated taps pop the back stack
                    // at most once from this screen.
                    if (it.id == R.id.mailOrderPharmacyFragment) {
                        popBackStack()
                    }
                }
            }
        }

        binding = rootBinding

        requireActivity().updateToolbarState( getString(R.string.mailOrderPharmacy))

        return rootBinding.root
    }

    /**
     * Sets up the pharmacy list adapter and header widgets after the view and bindings are ready.
     *
     * @param view Root mail order pharmacy view.
     * @param savedInstanceState Saved state bundle.
     * @return void — wires the RecyclerView, divider, intake header, pharmacy list and search field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mailOrderRecyclerView.adapter = adapter
        binding.mailOrderRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )

        addValvaTraToolBar()

        toggleFlag.isEnabled = false

        // The observer is bound to the view lifecycle. It stops when the view is destroyed and is
        // registered again each time the view is recreated.
        liveData(viewModel.coroutineContext) { MailOrderPharmaciesFetch(viewModel.pharmacyRepository) }.observe(
            viewLifecycleOwner, PharmacyListObserver<Any>(this)
        )

        binding.searchView.run {
            setOnQueryTextListener(this@MailOrderPharmacyFragment)
            setCustomAppFont()
        }
    }

    fun filterPharmacies(query: CharSequence?) {

        val pharmacies = viewModel.pharmacyRepository.pharmacies

        // A null or empty query shows the full list. Otherwise matching is a case-insensitive
        // substring on the pharmacy name, so "mail" matches "Mail Order Rx".
        val filteredPharmacies = if (query.isNullOrEmpty()) pharmacies else pharmacies.filter {
            it.pharmacy.name.contains(query, ignoreCase = true)
        }

        adapter.submitList(filteredPharmacies)
        adapter.notifyDataSetChanged()
    }

    /**
     * Filters the mail order pharmacy list locally as the user types.
     *
     * @param newText Current search text.
     * @return true when the query text change is handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        filterPharmacies(newText)

        // After the query is cleared, the list returns to the top. The 100 ms delay lets the newly
        // submitted list be applied before scrolling.
        if ((newText == null || newText.isEmpty()) && adapter.itemCount > 0) {
            lifecycleScope.launch {
                delay(100)
                binding.mailOrderRecyclerView.scrollToPosition(0)
            }
        }

        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tracks analytics when the pharmacy locator screen becomes visible.
     *
     * @return void — logs the current screen view to analytics.
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when returning from the next screen, so each return
        // logs another screen view.
        getAnalyticsManager().logScreenView(requireActivity(), "app_pharmacy_locator")
    }

    /**
     * Submitting applies the same filter as typing and also dismisses the keyboard.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        filterPharmacies(query)
        requireActivity().hideKeyboard()
        return true
    }

}
