/*
 * Shows a scheduled future appointment and refreshes it from the appointments repository.
 * onCreateView binds the appointment passed in the navigation arguments. onViewCreated then shows
 * a loading dialog, starts loadAppointmentDetails, fills the early check-in text and wires the
 * header and action button listeners. When the lookup succeeds, the fetched appointment replaces
 * the bound one and is stored with its provider and consumer in the workflow view model's
 * repository. Its checkInStatus then picks which coroutine to launch, or restyles the date pill
 * for a late visit, while a VirtualCareError failure closes the dialog and shows a snackbar.
 */
package org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.navigation.fragment.navArgs
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getAnalyticsManager
import app.valvaTra.getViewModel
import app.valvaTra.showLoadingDialog
import app.valvaTra.updateToolbarState
import app.ui.binding.AppointmentItemBinding2 as FragmentUpcomingAppointmentDetailsBinding
import app.providers.SpecialtyState
import app.state.VirtualCareError
import app.care.listeners.showErrorMessageSnackBar
import app.care.appointments.FindAppointmentAction
import app.visits.visitdetail.ProviderSelectionViewModel
import app.visit.upcomingdetail.coroutines.AppointmentResultFalseCoroutine
import app.visit.upcomingdetail.coroutines.AppointmentResultTrueCoroutine
import app.visit.upcomingdetail.coroutines.CancelVisitClickListener
import app.visit.upcomingdetail.coroutines.CheckInClickListener
import app.visit.upcomingdetail.coroutines.KeepAliveCoroutine
import app.visit.upcomingdetail.coroutines.UpcomingAppointmentDetailArgs
import app.visit.upcomingdetail.coroutines.UpcomingAppointmentDetailViewModel
import app.visit.upcomingdetail.coroutines.UpcomingProviderDetailsClickListener
import app.model.provider.ProviderDetails
import kotlinx.coroutines.launch
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.visits.AppointmentModel

/**
 * Visit details for an Appointment which is scheduled for a future time.
 */
class UpcomingAppointmentDetailFragment : Fragment() {
    /**
     * Navigation arguments; appointmentData is bound in onCreateView, and its appointment's
     * sourceId drives the repository lookup.
     */
    val visitDetailViewModel: UpcomingAppointmentDetailArgs by navArgs()

    /**
     * Resolved on first access; it supplies the visit margin minutes, the appointments repository
     * and the shared repository.
     */
    val workflowViewModel by lazy {
        getViewModel(
            UpcomingAppointmentDetailViewModel::class, null, null
        )
    }

    val appointmentViewModel by lazy {
        getViewModel(
            ProviderSelectionViewModel::class, null, null
        )
    }

    /**
     * Set in onCreateView; reading it earlier throws, and the success observer relies on it still
     * being set.
     */
    lateinit var binding: FragmentUpcomingAppointmentDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpcomingAppointmentDetailsBinding.inflate(
            inflater, container, false
        ).apply {
            // Lets LiveData used in the layout's binding expressions update the views.
            lifecycleOwner = this@UpcomingAppointmentDetailFragment
            // Shown at once and replaced when loadAppointmentDetails succeeds.
            appointment = visitDetailViewModel.appointmentData
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().updateToolbarState(getString(R.string.visit_detail_header), 0)
        showLoadingDialog()
        loadAppointmentDetails()

        // The margin in minutes is the format argument of the label, so a margin of 15 is written
        // into the text.
        val earlyCheckInMessage = getString(
            R.string.early_check_in_label, workflowViewModel.getScheduledVisitMarginMinutes()
        )
        // FROM_HTML_MODE_LEGACY needs API 24; older devices use the deprecated single-argument
        // overload.
        binding.statusText.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(earlyCheckInMessage, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(earlyCheckInMessage)
        }
        val appointmentData = visitDetailViewModel.appointmentData.appointment
        binding.headerBinding.providerNameText.apply {
            // Hidden only when the practice info sets isHideCancelAppointmentLink to true; a null
            // anywhere in the chain leaves it visible.
            isVisible =
                !(appointmentData?.assignedProvider?.practiceInfo?.isHideCancelAppointmentLink
                    ?: false)
            setOnClickListener(
                CancelVisitClickListener(
                    this, this@UpcomingAppointmentDetailFragment, appointmentData
                )
            )
        }
        binding.headerBinding.actionsLayout.setOnClickListener(
            UpcomingProviderDetailsClickListener(this)
        )
        binding.actionButton.setOnClickListener(
            CheckInClickListener(this)
        )
        getAnalyticsManager().logEvent(
            "view_appointment_details", Bundle().apply {
                // A null appointmentStatus is logged as "Too early to check in".
                putString(
                    "appointment_status", visitDetailViewModel.appointmentData.appointmentStatus
                        ?: "Too early to check in"
                )
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        getAnalyticsManager().logScreenView(requireActivity(), "app_upcoming_appointment_detail")
    }

    fun loadAppointmentDetails() {
        showLoadingDialog()
        // Without an appointment or a sourceId no lookup starts, and the elvis branch closes the
        // loading dialog.
        visitDetailViewModel.appointmentData.appointment?.sourceId?.let {
            // The liveData builder runs the find action when observed, passing its LiveDataScope
            // so any Result it emits reaches the observer; viewLifecycleOwner stops delivery once
            // the view is destroyed.
            liveData(
                block = { FindAppointmentAction(workflowViewModel.appointmentsRepository, it)(this) }
            ).observe(viewLifecycleOwner) { result: Result<AppointmentModel> ->
                result.onSuccess {
                    // Launched in the fragment's lifecycleScope, so it is cancelled when the
                    // fragment is destroyed.
                    lifecycleScope.launch(
                        block = { KeepAliveCoroutine(this@UpcomingAppointmentDetailFragment)() }
                    )
                    binding.appointment = it
                    // Throws if the loaded model has no appointment.
                    val appointment = it.appointment!!
                    // Share the loaded appointment, its provider and its consumer with the visit workflow
                    workflowViewModel.valvaTraRepository.session = appointment
                    // The cast throws ClassCastException if assignedProvider is not a
                    // ProviderDetails.
                    workflowViewModel.valvaTraRepository.setProvider(
                        SpecialtyState.ProviderChoice(appointment.assignedProvider as ProviderDetails)
                    )
                    workflowViewModel.valvaTraRepository.setConsumer(appointment.consumer)
                    dismissLoadingDialog()
                    // Only these three statuses are handled; any other value leaves the screen as
                    // bound.
                    when (appointment.checkInStatus) {
                        "ON_TIME" -> {
                            lifecycleScope.launch(
                                block = { AppointmentResultFalseCoroutine(this@UpcomingAppointmentDetailFragment)() }
                            )
                        }
                        "EARLY" -> {
                            lifecycleScope.launch(
                                block = { AppointmentResultTrueCoroutine(this@UpcomingAppointmentDetailFragment)() }
                            )
                        }
                        "LATE" -> {
                            // Applied to both the date and time text of a late appointment, with a
                            // bordered pill behind them.
                            val colorBlack = ContextCompat.getColor(
                                requireContext(),
                                R.color.grey
                            )
                            // A null theme loads the drawable without theme attributes.
                            binding.headerBinding.appointmentDateContainer.background =
                                resources.getDrawable(
                                    R.drawable.white_pill_with_reduced_radius_and_border, null
                                )
                            binding.headerBinding.dateText.setTextColor(colorBlack)
                            binding.headerBinding.timeText.setTextColor(colorBlack)
                        }
                    }
                }.onFailure {
                    // Only a VirtualCareError closes the dialog and shows a snackbar; other
                    // exceptions match no branch.
                    when (it) {
                        is VirtualCareError -> {
                            dismissLoadingDialog()
                            activity?.showErrorMessageSnackBar(binding.root, it)
                        }
                    }
                }
            }
        } ?: dismissLoadingDialog()
    }

    companion object {
        @JvmField val initialCode = 0
    }
}
