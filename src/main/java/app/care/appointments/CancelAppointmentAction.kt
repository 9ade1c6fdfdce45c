/*
 * Wraps the SDK's callback-based cancel in a suspending call and emits the outcome as a Result. On
 * success it resets the repository through onCompleted before emitting. Any throwable, including
 * one from onCompleted, is emitted as a failure instead of propagating.
 */
package app.care.appointments

import androidx.lifecycle.LiveDataScope
import app.state.VoidCallback
import app.visit.Appointment
import kotlin.coroutines.suspendCoroutine

/**
 * Cancels an appointment, resets the repository and emits the result.
 */
class CancelAppointmentAction constructor (private val repository: AppointmentsRepository, private val cancelRequest: Appointment) {
    suspend operator fun invoke(collector: LiveDataScope<Result<Unit>>) {
        try {
            suspendCoroutine<Unit> { continuation ->
                repository.api.cancelAppointment(repository.awsdkRepository.getConsumer(), cancelRequest, VoidCallback(continuation))
            }
            // Runs before the emit, so observers already see the emptied list, and the next fetch
            // cannot use the cache.
            repository.onCompleted()

            collector.emit(Result.success(Unit))
        }
        catch (e: Throwable) {
            collector.emit(Result.failure(e))
        }
    }
}
