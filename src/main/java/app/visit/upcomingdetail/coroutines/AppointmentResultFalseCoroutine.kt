/*
 * Suspends for the delay returned by getMillisUntilCheckIn(false), then reloads the fragment's
 * appointment details. If the calling scope is cancelled during the delay, the reload is skipped.
 */
package app.visit.upcomingdetail.coroutines

import kotlinx.coroutines.delay
import org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail.UpcomingAppointmentDetailFragment

class AppointmentResultFalseCoroutine(
    private val fragment: UpcomingAppointmentDetailFragment
) {
    suspend operator fun invoke() {
        delay(fragment.workflowViewModel.getMillisUntilCheckIn(false))
        fragment.loadAppointmentDetails()
    }
}
