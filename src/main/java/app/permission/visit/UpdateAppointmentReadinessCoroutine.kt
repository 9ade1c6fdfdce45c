/*
 * Pushes an updated readiness for a consumer through the SDK appointment manager and emits success
 * once the callback returns, or emits the thrown error.
 */
package app.permission.visit

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.consumer.TechCheck
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<Unit>>.updateAppointmentReadinessCoroutine(
        repository: AppointmentReadinessRepository,
        consumer: ConsumerMember,
        readiness: TechCheck,
) {
    try {
        // The TechCheck the callback resumes with is discarded, so callers only learn that the
        // update finished.
        suspendCoroutine<TechCheck> {
            repository.awsdkRepository.getConsumerAppointmentManager().updateAppointmentReadiness(
                    consumer,
                    readiness,
                    AwaitCallback(it),
            )
        }
        emit(Result.success(Unit))
    } catch (error: Throwable) {
        emit(Result.failure(error))
    }
}
