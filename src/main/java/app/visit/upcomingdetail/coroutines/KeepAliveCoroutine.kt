/*
 * Runs a repeating eight-minute loop for the upcoming appointment screen. Each pass quietly
 * refetches the appointment when the session has a source id. It then starts the next pass in the
 * fragment's lifecycle scope, so the loop stops once that scope is cancelled.
 */
package app.visit.upcomingdetail.coroutines

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.care.appointments.FindAppointmentSilentAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail.UpcomingAppointmentDetailFragment

class KeepAliveCoroutine(
    private val fragment: UpcomingAppointmentDetailFragment
) {
    suspend operator fun invoke() {
        // 8 × 60 × 1000 = 480,000 ms.
        delay(8 * 60 * 1000L)
        with(fragment) {
            workflowViewModel.valvaTraRepository.session?.sourceId?.let {
                // The fetch runs in the view model's scope, so it continues independently of the
                // fragment's lifecycle scope.
                workflowViewModel.viewModelScope.launch {
                    FindAppointmentSilentAction(
                        workflowViewModel.appointmentsRepository,
                        it
                    ).invoke()
                }
            }
            lifecycleScope.launch { KeepAliveCoroutine(this@with).invoke() }
        }
    }
}
