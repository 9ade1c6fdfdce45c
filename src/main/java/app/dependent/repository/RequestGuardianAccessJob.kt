/*
 * Suspends on the repository's callback-based request call for the current consumer and
 * guardianEmail, then emits one Result: success once the callback resumes, or failure with
 * whatever was thrown.
 */
package app.dependent.repository

import androidx.lifecycle.LiveDataScope
import app.state.ObjectCallback
import kotlin.coroutines.suspendCoroutine

internal class RequestGuardianAccessJob(
    private val repository: DependentManagerRepository,
    private val guardianEmail: String
) {
    suspend fun invoke(emitter: LiveDataScope<Result<Unit>>) {
        try {
            // The nullable value it resumes with is discarded; only resumption matters.
            suspendCoroutine<Unit?> { continuation ->
                repository.awsdkConfig.requestMeldeVo(
                    repository.awsdkRepository.consumer,
                    guardianEmail,
                    ObjectCallback(continuation)
                )
            }
            emitter.emit(Result.success(Unit))
        } catch (e: Throwable) {
            emitter.emit(Result.failure(e))
        }
    }
}
