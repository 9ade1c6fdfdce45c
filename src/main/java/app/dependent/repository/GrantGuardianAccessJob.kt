/*
 * Turns the repository's callback-based accept call into a suspending step and emits exactly one
 * Result per invoke: success, the caught failure, or a VirtualCareError when no request context
 * exists.
 */
package app.dependent.repository

import androidx.lifecycle.LiveDataScope
import app.consumer.RequestContext
import app.state.VirtualCareError
import app.state.VoidCallback
import kotlin.coroutines.suspendCoroutine

internal class GrantGuardianAccessJob(
    private val repository: DependentManagerRepository,
    private val request: RequestContext?,
    private val guardianIds: List<app.consumer.ConsumerMember>
) {
    suspend fun invoke(emitter: LiveDataScope<Result<Unit>>) {
        request?.let {
            try {
                // VoidCallback holds the continuation, so this waits until that callback resumes
                // it, and an exception resumed into it lands in the catch below.
                suspendCoroutine<Unit> { continuation ->
                    repository.awsdkConfig.acceptMeldeVoRequest(
                        it,
                        guardianIds,
                        VoidCallback(continuation)
                    )
                }
                emitter.emit(Result.success(Unit))
            } catch (e: Throwable) {
                emitter.emit(Result.failure(e))
            }
        } ?: emitter.emit(Result.failure(VirtualCareError("Invalid Dependent Access Request")))
    }
}
