/*
 * Turns a callback-based SDK request into a suspending call and reports the outcome to observers
 * as a Result. The caller provides the LiveDataScope, and exactly one value is emitted per run, on
 * either success or failure.
 */
package app.care.appointments

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine
import org.melvirio.virtualcare.visits.AppointmentModel

// Loads the appointment through the SDK callback and emits it, or the failure, to the live data.
suspend fun AppointmentsRepository.getAppointmentContinuation(emitter: LiveDataScope<Result<AppointmentModel>>) {
    try {
        // Execution pauses here until AwaitCallback resumes the continuation. An exception passed
        // back through it is thrown at this point and handled by the catch below.
        val result = suspendCoroutine<app.visit.Appointment> { continuation ->
            val callback = AwaitCallback(continuation)

            val careTeamMember = awsdkRepository.consumer
            val launchParams = awsdkRepository.launchParams

            api.getAppointment(
                careTeamMember,
                launchParams,
                callback
            )
        }

        // The conversion runs inside the try, so an error while building the model is also emitted
        // as a failure.
        val appointment = AppointmentModel.createFromAppointment(result)
        emitter.emit(Result.success(appointment))
    } catch (exception: Throwable) {
        emitter.emit(Result.failure(exception))
    }
}
