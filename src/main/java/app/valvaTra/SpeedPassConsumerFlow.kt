/*
 * Turns the SDK's callback-based speed-pass lookup into one suspended call and emits its outcome
 * as a Result. SpeedPassConsumerFlow passes a consumer and provider with no specialty;
 * emitSpeedPass, shared with the on-demand flow, does the waiting and emitting.
 */
package app.valvaTra

import androidx.lifecycle.LiveDataScope
import app.api.service.ResponseCallback
import app.care.listeners.fromSdkError
import app.consumer.ConsumerMember
import app.model.ErrorResponse
import app.model.scheduling.CategoryItem
import app.model.provider.Provider
import app.visit.ProviderSelection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Asks the SDK whether the consumer has a speed-pass engagement with the provider and emits it, or
 * null when there is none.
 */
class SpeedPassConsumerFlow(
    private val speedPassRepository: VisitRepositories,
    private val consumer: ConsumerMember,
    private val provider: Provider?,
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<ProviderSelection?>>) =
        emitSpeedPass(scope, speedPassRepository, consumer, null, provider)
}

/** Asks the SDK for the consumer's speed-pass engagement and emits it (null when there is none). */
internal suspend fun emitSpeedPass(
    scope: LiveDataScope<Result<ProviderSelection?>>,
    speedPassRepository: VisitRepositories,
    consumer: ConsumerMember,
    onDemandSpecialty: CategoryItem?,
    provider: Provider?,
) {
    try {
        // The coroutine stays suspended until one callback resumes it; resuming the same
        // continuation twice throws IllegalStateException.
        val speedPass = suspendCoroutine<ProviderSelection?> { cont ->
            speedPassRepository.awsdkRepository.visitManager.getSpeedPassEligibleEngagement(
                consumer,
                onDemandSpecialty,
                provider,
                object : ResponseCallback<ProviderSelection, ErrorResponse> {
                    override fun onResponse(response: ProviderSelection?, error: ErrorResponse?) {
                        // An SDK error takes precedence over any response body and is turned into
                        // a throwable by fromSdkError.
                        if (error != null) {
                            cont.resumeWithException(fromSdkError(error))
                        } else {
                            // A null response with no error means no engagement and is emitted as
                            // success(null).
                            cont.resume(response)
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        cont.resumeWithException(throwable)
                    }
                }
            )
        }
        scope.emit(Result.success(speedPass))
    } catch (t: Throwable) {
        // SDK errors and transport failures both land here and are emitted, not rethrown, so the
        // observer gets a failure Result.
        scope.emit(Result.failure(t))
    }
}
