/*
 * Shows a practice's providers in a searchable, pull-to-refresh list and opens a provider's
 * details when one is tapped. onViewCreated reads the practice id, sets scheduling mode
 * (viewModel.isLoading) from the practice, and starts the first load. Search submit, clearing the
 * search field and swipe-to-refresh all call loadProviders. loadProviders either keeps a recent
 * list or hands a repository LiveData to a ProvidersLoadObserver. That observer writes back
 * lastLoadTime, currentScheduleDate, the adapter list and the empty-state views.
 */
package org.melvirio.virtualcare.providers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.disclaimer.ToggleFlag
import app.valvaTra.setCustomAppFont
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getAnalyticsManager
import app.valvaTra.hideKeyboard
import app.valvaTra.showLoadingDialog
import app.valvaTra.updateToolbarState
import app.ui.binding.ProvidersBaseBinding as FragmentProvidersBinding
import app.providers.ProviderListAdapter
import app.providers.ProviderSelectObserver
import app.providers.ProvidersFlowViewModel as ProviderViewModel
import app.providers.ScheduleDateClickListener
import app.providers.startVisitIntake
import app.state.DateFormatUtils
import com.bumptech.glide.Glide as GlideApp
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.melvirio.android.ascn.onlinecare.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProvidersFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    SearchView.OnQueryTextListener, ProviderListAdapter.ProviderClickListener {

    internal val providersAdapter: ProviderListAdapter = ProviderListAdapter(this)
    /**
     * Epoch milliseconds of the last successful load, set by ProvidersLoadObserver; while it is 0
     * the five-second reuse window in loadProviders cannot apply.
     */
    internal var lastLoadTime: Long = 0L
    val viewModel: ProviderViewModel by viewModel()
    /**
     * Turned off while a load is in flight and back on when the load is skipped or
     * ProvidersLoadObserver receives a result.
     */
    val analytics: ToggleFlag by inject()
    /**
     * Starts at the current time. In scheduling mode ProvidersLoadObserver moves it to the first
     * provider's first available date, and its time is passed on the first load and on refresh.
     */
    @JvmField var currentScheduleDate: Calendar = Calendar.getInstance()
    internal var searchTerm: String = ""
    /**
     * Search term of the last fetch; compared with searchTerm so a changed query is never answered
     * from the reused list.
     */
    private var loadedSearchTerm: String = ""
    lateinit var binding: FragmentProvidersBinding
    @JvmField var practiceSourceId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentProvidersBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = this@ProvidersFragment
                providersRecyclerView.layoutManager = LinearLayoutManager(context)
                providersRecyclerView.adapter = providersAdapter
                providersRecyclerView.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                )
            }
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        practiceSourceId = arguments?.getString("practiceSourceId", "")

        // Setup SwipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.ascensionDarkBlue),  // First color
            ContextCompat.getColor(requireContext(), R.color.ascensionGreen),  // Second color
            ContextCompat.getColor(
                requireContext(),
                R.color.ascensionViolet
            )   // Third color
        )

        // Setup SearchView
        binding.searchView.setOnQueryTextListener(this)
        binding.searchView.setCustomAppFont()

        viewModel.apply {
            val practice = practicesRepository.findPractice(practiceSourceId)
            practice?.isShowAvailableNow
            // isLoading is true only when the practice is found and has isShowScheduling set. It
            // selects the date UI here, the date passed to fetchProviders, the empty-state texts
            // and the observer's ordering path.
            isLoading = practice?.isShowScheduling ?: false
        }

        // Setup date picker for scheduling
        if (viewModel.isLoading) {
            binding.scheduledDate.visibility = View.VISIBLE
            binding.changeDateButton.visibility = View.VISIBLE
            binding.scheduledDate.text = DateFormatUtils.formatWithToday(currentScheduleDate)

            binding.changeDateButton.setOnClickListener(ScheduleDateClickListener(binding, this))
        }

        loadProviders(practiceSourceId, true, currentScheduleDate.time)
        // Also stores the found practice in valvaTraRepository as a side effect; the title falls
        // back to the providers string when no practice matches.
        requireActivity().updateToolbarState(
            viewModel
                .practicesRepository
                .findPractice(practiceSourceId)
                ?.also { viewModel.valvaTraRepository.practice = it }
                ?.name
                ?: getString(R.string.providers),
            0
        )
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        searchTerm = query ?: ""
        val isSearchReset = searchTerm.isEmpty()
        // isRefreshing marks an active search: false for an empty query, true otherwise, and the
        // observer skips its quota ordering while it is true.
        viewModel.isRefreshing = if (isSearchReset) {
            false
        } else {
            true.also {
                getAnalyticsManager().logEvent("search_provider", Bundle().apply {
                    putString("search_term", searchTerm)
                    // This is the item count shown before the search results arrive, since the
                    // load below has not run yet.
                    putInt("search_results", providersAdapter.itemCount)
                    putString("search_type", "predictive_search")
                })
            }
        }

        // Passing isSearchReset as init shows the loading dialog only when an empty query resets
        // the list; a search sends no schedule date.
        loadProviders(practiceSourceId, isSearchReset, null)
        activity?.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText?.isEmpty() == true) {
            activity?.hideKeyboard();
            searchTerm = "";
            // Reloads only while a submitted search is active, so emptying an already empty field
            // does not fetch again.
            if (viewModel.isRefreshing) {
                viewModel.isRefreshing = false;
                loadProviders(practiceSourceId, true, null)
            }
        }
        return true
    }

    // Loads the providers unless a list loaded within the last five seconds can be kept
    fun loadProviders(practiceSourceId: String?, init: Boolean, scheduleDate: Date?) {
        if (init) {
            showLoadingDialog()
        }
        analytics.isEnabled = false;
        // Example: with a non-empty list loaded 3000 ms ago, not in scheduling mode and an
        // unchanged term, the call returns without fetching; at 5001 ms, or with a new term, it
        // fetches.
        if (providersAdapter.currentList.isNotEmpty() && System.currentTimeMillis() - lastLoadTime <= 5000 && !viewModel.isLoading && searchTerm == loadedSearchTerm) {
            analytics.isEnabled = true
            binding.swipeRefreshLayout.isRefreshing = false
            if (init) {
                dismissLoadingDialog()
            }
            return
        }
        val practice = viewModel.practicesRepository.findPractice(practiceSourceId)
        loadedSearchTerm = searchTerm
        val data = viewModel.providerRepository.fetchProviders(
            viewModel.coroutineContext,
            viewModel.isLoading,
            practice,
            scheduleDate,
            searchTerm
        )
        // Each call attaches a new observer to the returned LiveData, which dismisses the dialog
        // when init was true.
        data.observe(this, ProvidersLoadObserver(data, this, init))
    }

    fun startVisitIntake() {
        val data = viewModel.startVisitIntake()
        data.observe(this, ProviderSelectObserver(data, this))
    }

    /**
     * Scheduling mode uses the generic empty-state title and description, otherwise the search
     * versions, whose description is formatted with the current searchTerm.
     */
    internal fun updateEmptyState(isEmpty: Boolean) {
        binding.emptyStateTitle.isVisible = isEmpty
        binding.emptyStateDesc.isVisible = isEmpty
        binding.providersRecyclerView.isVisible = !isEmpty

        binding.emptyStateTitle.text = if (viewModel.isLoading) {
            getString(R.string.provider_empty_state_title)
        } else {
            getString(R.string.provider_empty_state_search_title)
        }
        binding.emptyStateDesc.text = if (viewModel.isLoading) {
            getString(R.string.provider_empty_state_desc)
        } else {
            getString(
                R.string.provider_empty_state_search_desc,
                searchTerm
            )
        }
    }

    override fun onRefresh() {
        if (viewModel.isLoading) {
            // Swipe refresh never shows the loading dialog; only scheduling mode passes the
            // current schedule date.
            loadProviders(practiceSourceId, false, currentScheduleDate.time)
        } else {
            loadProviders(practiceSourceId, false, null)
        }
    }

    override fun onProviderSelected(
        providerSourceId: String?,
        clickPosition: Int,
        isAvailable: Boolean
    ) {
        // Search mode is judged by SearchView focus, not by searchTerm.
        val isInSearchMode = binding.searchView.hasFocus() 
        
        // Add appropriate parameters based on the mode
        val parameters = Bundle().apply {
            putInt("item_index", clickPosition)
            putBoolean("is_provider_available", isAvailable)
            putString("usage_context", if (isInSearchMode) "search_providers" else "all_providers")
        }
        
        getAnalyticsManager().logEvent("select_provider", parameters)
        
        with(findNavController()) {
            // Navigates only while this fragment is still the current destination, so a repeated
            // tap after navigation has begun does not run the action from another destination.
            if (currentDestination?.id == R.id.providersFragment) {
                val scheduledDate = binding.scheduledDate.text as String
                val args = Bundle().apply {
                    putString("providerSourceId", providerSourceId)
                    putString("scheduledDate", scheduledDate)
                }
                navigate(R.id.action_providersFragment_to_providerDetailsFragment, args, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        getAnalyticsManager().logScreenView(requireActivity(), "app_all_providers")
    }

    internal fun scrollToTop() {
        // Skipped when the adapter is empty; the 100 ms delay makes the scroll run after the
        // caller finishes, such as the observer's later submitList.
        if (providersAdapter.itemCount > 0) {
            lifecycleScope.launch {
                delay(100)
                binding.providersRecyclerView.scrollToPosition(0)
            }
        }
    }

    companion object { @JvmStatic fun loadProviderImage(view: ImageView, imageUrl: String?) = view.loadProviderImage(imageUrl); @JvmStatic fun observeProviders(fragment: ProvidersFragment) = fragment.startVisitIntake() }
}

/**
 * Center-crops and rounds corners by 16 pixels, showing the default provider image while loading
 * and when loading fails.
 */
fun ImageView.loadProviderImage(imageUrl: String?) {
    GlideApp.with(this)
        .load(imageUrl)
        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(16)))
        .placeholder(R.drawable.default_provider_image)
        .error(R.drawable.default_provider_image)
        .into(this)
}
