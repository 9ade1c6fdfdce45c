/*
 * Looks up one appointment by source id through the repository's SDK manager, converts it with
 * createFromAppointment and emits it as a Result. Errors from the lookup or the conversion become
 * a failure. The repository's cached list and its LiveData are left untouched.
 */
package app.care.appointments

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import app.visit.Appointment
import org.melvirio.virtualcare.visits.AppointmentModel
import kotlin.coroutines.suspendCoroutine

/**
 * Looks up an appointment by its source id and emits the result.
 */
class FindAppointmentAction constructor(private val repository: AppointmentsRepository, private val sourceId: String) {
    suspend operator fun invoke(collector: LiveDataScope<Result<AppointmentModel>>) {
        try {
            val response = suspendCoroutine<Appointment> {
                repository.api.findAppointmentBySourceId(repository.awsdkRepository.consumer, sourceId, AwaitCallback(it))
            }
            collector.emit(Result.success(AppointmentModel.createFromAppointment(response)))
        }
        catch (e: Throwable) {
            collector.emit(Result.failure(e))
        }
    }
}
