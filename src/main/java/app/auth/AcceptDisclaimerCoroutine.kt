/*
 * Accepts the outstanding disclaimer for the token through the SDK, then emits success or the
 * caught failure into the caller's LiveData scope.
 */
package app.auth

import androidx.lifecycle.LiveDataScope
import app.state.VoidCallback
import app.model.EnrollmentStatus as d
import kotlin.coroutines.suspendCoroutine

class AcceptDisclaimerCoroutine(
    private val repository: AuthenticationRepository,
    private val token: d
) {

    suspend operator fun invoke(scope: LiveDataScope<Result<Unit>>) {
        try {
            // Suspends until VoidCallback resumes the continuation; an exception resumed into it
            // is caught below.
            suspendCoroutine<Unit> { continuation ->
                repository.awsdkRepository.consumerManager.acceptOutstandingDisclaimer(token, VoidCallback(continuation))
            }

            scope.emit(Result.success(Unit))
        } catch (err: Throwable) {
            scope.emit(Result.failure(err))
        }
    }
}
