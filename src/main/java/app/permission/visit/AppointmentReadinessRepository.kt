/*
 * Wraps the SDK bridge to report whether appointment readiness is enabled and to fetch a
 * consumer's readiness as LiveData. The request suspends on the SDK callback and yields a single
 * success or failure result.
 */
package app.permission.visit

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.disclaimer.SdkBridge
import app.consumer.ConsumerMember
import app.consumer.TechCheck
import app.state.AwaitCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

class AppointmentReadinessRepository(val awsdkRepository: SdkBridge) {
    /**
     * Checks if the appointment readiness service is enabled
     */
    val appointmentReadinessEnabled = awsdkRepository.configuration.isAppointmentReadinessEnabled()

    /**
     * Gets the appointment readiness for the consumer
     */
    fun getAppointmentReadinessForConsumer(
            consumer: ConsumerMember,
            coroutineContext: CoroutineContext
    ): LiveData<Result<TechCheck>> = liveData(coroutineContext) {
        try {
            val readiness = suspendCoroutine<TechCheck> {
                awsdkRepository.getConsumerAppointmentManager().getAppointmentReadiness(
                        consumer,
                        AwaitCallback(it)
                )
            }
            emit(Result.success(readiness))
        } catch (error: Throwable) {
            emit(Result.failure(error))
        }
    }
}
