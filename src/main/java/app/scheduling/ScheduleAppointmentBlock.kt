/*
 * Schedules an appointment for the current consumer through the SDK configuration.
 * VoidValidatingCallback resumes the suspended coroutine, and the block emits success or the
 * caught failure to a LiveData scope. Provider, date and reason are passed through, and the
 * nullable references and consent go as given.
 */
package app.scheduling

import androidx.lifecycle.LiveDataScope
import app.state.VoidValidatingCallback
import app.model.provider.Provider as e
import app.visit.VisitDetails as l
import app.consumer.ValueHolder as t
import java.util.Date
import kotlin.coroutines.suspendCoroutine

internal class ScheduleAppointmentBlock(
        private val services: AwsdkRepositoryHolder,
        private val appointment: e,
        private val appointmentDate: Date,
        private val reason: String,
        private val providerRef: t?,
        private val patientRef: t?,
        private val consent: l?
) {

    suspend fun scheduleAppointment(scope: LiveDataScope<Result<Unit>>) {
        try {
            // getConsumer is read when the block runs, not when it is built, so it uses the
            // consumer stored at that moment.
            suspendCoroutine<Unit> { cont ->
                services.sdkConfiguration.scheduleAppointment(services.awsdkRepository.getConsumer(), appointment,
                    appointmentDate, reason, providerRef, patientRef, consent, VoidValidatingCallback(cont))
            }
            scope.emit(Result.success(Unit))
        } catch (e: Throwable) {
            scope.emit(Result.failure(e))
        }
    }
}
