package app.care.appointments

import app.state.AwaitCallback
import app.visit.Appointment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

/**
 * Looks up an appointment by its source id, ignoring the result and any error.
 */
class FindAppointmentSilentAction constructor(private val repository: AppointmentsRepository, private val sourceId: String) {
    /**
     * Needs a CoroutineScope receiver. The lookup result is discarded, so the request is the only
     * effect.
     */
    suspend operator fun invoke() {
        try {
            // Errors from the lookup are swallowed below.
            suspendCoroutine<Appointment>  {
                repository.api.findAppointmentBySourceId(repository.awsdkRepository.consumer, sourceId, AwaitCallback(it))
            }
        }
        catch (e: Throwable) {
            // we're being silent here, no need to do anything if error occurs
        }
    }
}
