package org.melvirio.virtualcare.practices

import android.content.ComponentCallbacks
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.disclaimer.ToggleFlag
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getAnalyticsManager
import app.valvaTra.getKoin
import app.valvaTra.getViewModel
import app.valvaTra.showLoadingDialog
import app.valvaTra.updateToolbarState
import app.ui.binding.ValraToBaseBinding as BottomSheetAddClinicBinding
import app.ui.binding.RefreshListBinding as FragmentPracticesBinding
import app.practices.AddClinicClickListener
import app.practices.DismissClickListener
import app.practices.PracticesAdapter
import app.practices.PracticesFragmentArgs
import app.practices.PracticesLoadingObserver
import app.practices.PracticesViewModel
import app.practices.RefreshObserver
import app.practices.ServiceKeyTextWatcher
import app.practices.getPractices
import app.registration.ToggleState
import app.sdk.Environment
import app.state.GridSpacingItemDecoration
import app.care.listeners.showErrorMessageSnackBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import kotlin.math.roundToInt
import org.melvirio.android.ascn.onlinecare.R
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PracticesFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    val viewModel: PracticesViewModel by lazy(PracticesViewModelProvider(this, null, null))

    // Practices adapter; its callback opens the add clinic bottom sheet
    private val practicesAdapter: PracticesAdapter = PracticesAdapter {
        // Each adapter callback inflates a new binding and dialog. The close, text and add
        // listeners each get this fragment, the dialog and its binding.
        val practiceKeyDialog: BottomSheetDialog
        val practiceKeyDialogBinding: BottomSheetAddClinicBinding
        practiceKeyDialogBinding = BottomSheetAddClinicBinding.inflate(layoutInflater, null, false)
        practiceKeyDialog = BottomSheetDialog(this.requireContext(), R.style.BottomSheetDialogTheme).apply {
            val dialogView = practiceKeyDialogBinding.root
            setContentView(dialogView)
            practiceKeyDialogBinding.closeButton.setOnClickListener(
                DismissClickListener(this@PracticesFragment, this, practiceKeyDialogBinding))
            practiceKeyDialogBinding.serviceKeyEditText
                .addTextChangedListener(ServiceKeyTextWatcher(practiceKeyDialogBinding))
            practiceKeyDialogBinding.valraToButton.setOnClickListener(
                AddClinicClickListener(this@PracticesFragment, this, practiceKeyDialogBinding))
            show()
        }
    }

    // Switched off while practices load and back on once the result arrives
    private val sessionTracker: ToggleFlag by lazy(SessionTrackerProvider(this, null, null))
    // Set when the fragment view is created
    private val idleTracker: ToggleState by lazy(IdleTrackerProvider(this, null, null))

    // Data binding object for views in this fragment
    private lateinit var binding: FragmentPracticesBinding
    // Time of last practice refresh
    private var lastRefreshMillis: Long = 0
    // Practice DeepLink
    private var deepLinkUri: Uri? = null
    // Environment type
    private var environment: Serializable? = null
    // Whether the appointment scheduled sheet has been shown for this fragment
    private var appointmentSheetShown = false

    /**
     * When the fragment view is created, render using data binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Data bind the practice list layout
        binding = FragmentPracticesBinding.inflate(inflater, container, false).apply {
            // Binding expressions in the layout follow the fragment as lifecycle owner.
            lifecycleOwner = this@PracticesFragment
        }

        requireActivity().updateToolbarState(
                getString(R.string.chooseAPractice),
                4
            )
        // Set to true every time the view is created.
        idleTracker.setFlag(true)
        return binding.root
    }

    /**
     * When the fragment view is created, set the view with new arguments.
     * For this fragment, the essential display areas are a listview of practice objects.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Convert dp to px for list item decorating
        val itemMargin = (16 * resources.displayMetrics.density).roundToInt()

        // Use a grid layout manager for the list view
        binding.practicesRecyclerView.layoutManager = GridLayoutManager(context, 2)
        // Initialize the practices adapter with the list of available practices
        binding.practicesRecyclerView.adapter = practicesAdapter
        // Add margins to list items
        binding.practicesRecyclerView.addItemDecoration(GridSpacingItemDecoration(2, itemMargin, true))

        // The deep link and environment come from the activity's launching intent, not from
        // fragment arguments.
        deepLinkUri = requireActivity().intent?.data
        environment = requireActivity().intent.getSerializableExtra(
            getString(R.string.select_environment)
        )
        when {
            // This matches any path segment, not only the first. A deep link without a WYSA
            // segment loads the practices as without a link.
            deepLinkUri != null ->
                deepLinkUri?.pathSegments?.firstOrNull { it == "WYSA" }
                    ?.let {
                        showLoadingDialog()
                        val data = viewModel.valraTo("WECARE")
                        data.observe(this, PracticesLoadingObserver(data, this@PracticesFragment))
                        } ?: loadPractices(true)
            else -> loadPractices(true)
        }

        // Initialize practice fragment from args
        val args: PracticesFragmentArgs by navArgs()
        if (args.appointmentConfirmed && !appointmentSheetShown && savedInstanceState == null) {
            findNavController().run {
                currentDestination?.let {
                    // This only navigates while this fragment is still the current destination.
                    // That keeps a repeated view creation from navigating from a different
                    // destination.
                    if (it.id == R.id.practicesFragment) {
                        // The consumer's email is handed to the appointment sheet under the
                        // "userEmail" key.
                        val userEmail = viewModel.awsdkRepository.getConsumer().email
                        val bundle = bundleOf("userEmail" to userEmail)
                        appointmentSheetShown = true
                        navigate(R.id.action_practicesFragment_to_appointmentScheduledBottomSheet, bundle)
                    }
                }
            }
        }

        // Add listener for refresh events and specify the swipe refresh UI colors
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The swipe spinner cycles through these three colors.
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.ascensionDarkBlue),
            ContextCompat.getColor(requireContext(), R.color.ascensionGreen),
            ContextCompat.getColor(requireContext(), R.color.ascensionViolet))
        // Observe Practice Key status
        viewModel.practiceKeyLiveData.observe(viewLifecycleOwner, RefreshObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Log the screen visit on resume.
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returning to this screen from the back stack.
        getAnalyticsManager().logScreenView(requireActivity(), "app_available_practices")
    }

    /**
     * Called on swipe refresh event, just reload the list data.
     */
    override fun onRefresh() {
        // Passing false means the swipe spinner is the only progress shown.
        loadPractices(false)
    }

    /**
     * Load the data with some conditions. It isn't necessary to reload the list if the data
     * is at most 5 seconds old, unless a swipe refresh is in progress.
     */
    fun loadPractices(showProgress: Boolean) {
        // Show loading indicator for the dialog before batch completes
        when {
            // This dialog shows only for a first load without a deep link. The deep link branch in
            // onViewCreated shows its own.
            showProgress && practicesAdapter.practices.isEmpty() &&
                    deepLinkUri == null -> showLoadingDialog()
        }
        // This is disabled before the freshness check. Both fold branches, or the skipped fetch,
        // turn it back on.
        sessionTracker.setEnabled(false)

        // Check the time since last refresh... any more than 5 seconds and a refresh is needed.
        val timeSinceRefreshLess =
            (System.currentTimeMillis() - lastRefreshMillis) <= 5000
        when {
            // A swipe refresh always fetches because isRefreshing is already true when onRefresh
            // runs. lastRefreshMillis is set only on success, so a failed fetch can be retried at
            // once.
            practicesAdapter.practices.isEmpty() ||
                    !timeSinceRefreshLess ||
                    binding.swipeRefreshLayout.isRefreshing -> {
                // Create a live data to fetch practices asynchronously
                viewModel.practicesRepository.getPractices(viewModel.coroutineContext)
                    .observe(viewLifecycleOwner, Observer { result ->
                    when {
                        // On success the loading dialog is dismissed again whatever showProgress
                        // was. The launching intent's data is then cleared, so a recreated view
                        // does not repeat the deep link navigation.
                        showProgress -> dismissLoadingDialog()
                    }
                    // Hide the progress indicator for manual refresh events
                    binding.swipeRefreshLayout.isRefreshing = false

                    // Define behavior for various results of the asynchronous data fetch
                    result.fold(
                        onFailure = {
                            // If there is an error, show it in a snackbar
                            requireActivity().showErrorMessageSnackBar(binding.root, it)
                            sessionTracker.setEnabled(true)
                        },
                        onSuccess = { data ->
                            // Refresh the adapter data
                            lastRefreshMillis = System.currentTimeMillis()
                            practicesAdapter.practices = data
                            practicesAdapter.notifyDataSetChanged()
                            val totalPractice = data.size
                            getAnalyticsManager()
                                .logEvent("available_practices", bundleOf(
                                "total_practices" to totalPractice))
                            sessionTracker.setEnabled(true)

                            dismissLoadingDialog()
                            // Clear the deep link from the launching intent
                            requireActivity().intent.data = null
                            // Open the appropriate deep link
                            deepLinkUri?.lastPathSegment?.let { path ->
                                val practicePath = when (path) {
                                    "SpiritualCare" ->
                                        if (environment == Environment.Production) "oc-70000" else "oc-25003"
                                    "BehavioralHealth" ->
                                        if (environment == Environment.Production) "oc-385000" else "oc-85000"
                                    "Psychiatry" ->
                                        if (environment == Environment.Production) "oc-390000" else "oc-90000"
                                    else -> path
                                }
                                // Open the appropriate deep link based on "$path" value
                                practicesAdapter.practices.firstOrNull { it.sourceId == practicePath }?.let { practice ->
                                    // Verify the nav controller's current destination
                                    findNavController().run {
                                        // The observer can fire after the user has moved on.
                                        // navigate() with an action that does not start at the
                                        // current destination throws, so the navigation is guarded
                                        // by the current destination id.
                                        currentDestination?.let {
                                            if (it.id == R.id.practicesFragment) {
                                                // The last path segment is either one of three
                                                // aliases, each mapped to a sourceId chosen by
                                                // whether environment is Production, or a sourceId
                                                // used as is. Nothing happens if no loaded practice
                                                // has that sourceId.
                                                navigate(R.id.action_practicesFragment_to_providersFragment,
                                                    bundleOf("practiceSourceId" to practice.sourceId))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    )
                })
            }
            else -> sessionTracker.setEnabled(true)
        }
    }

    private class PracticesViewModelProvider(private val owner: ViewModelStoreOwner, qualifier: Qualifier?,
                                           parameters: ParametersDefinition?):
            () -> PracticesViewModel {
        /**
         * The view model is resolved against this fragment as owner, on first access of the lazy
         * property.
         */
        override operator fun invoke(): PracticesViewModel =
                (owner as androidx.lifecycle.LifecycleOwner).getViewModel(PracticesViewModel::class, null, null)
    }
    private class SessionTrackerProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?,
                                           parameters: ParametersDefinition?): () -> ToggleFlag {
        /**
         * Resolved from Koin on first access of the lazy property.
         */
        override operator fun invoke(): ToggleFlag = callbacks.getKoin().get(qualifier = null, parameters = null)
    }
    private class IdleTrackerProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?,
                                           parameters: ParametersDefinition?): () -> ToggleState {
        override operator fun invoke(): ToggleState = callbacks.getKoin().get(qualifier = null, parameters = null)
    }

    companion object {
        private val DEFAULT_FLAG: Int = 0

        /** The fragment's binding, for the observers and listeners in app.practices. */
        @JvmStatic
        fun getBinding(fragment: PracticesFragment): FragmentPracticesBinding = fragment.binding
    }
}
