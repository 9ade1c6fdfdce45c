/*
 * Requests a password reset. The date of birth is converted and parsed, the SDK resetPassword call
 * gets the user name, password and date, and success or the caught failure is emitted into the
 * LiveData scope.
 */
package app.login.recover

import androidx.lifecycle.LiveDataScope
import app.state.VirtualCareError
import app.state.VoidValidatingCallback
import app.state.DateFormatUtils
import app.model.CalendarDate as m
import kotlin.coroutines.suspendCoroutine

class RequestPasswordResetCoroutine(
    private val repository: RecoverLoginRepository,
    private val dateOfBirth: String,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<Unit>>) {
        val dob = m.parse(DateFormatUtils.INSTANCE.normalToSdkDate(dateOfBirth))

        // A null parse emits an invalid-date failure and returns, so the SDK is never called.
        if (dob == null) {
            val error = VirtualCareError("Invalid date of birth")
            return scope.emit(Result.failure(error))
        }

        try {
            suspendCoroutine<Unit> { continuation ->
                repository.awsdkRepository.consumerManager.resetPassword(username, password, dob, VoidValidatingCallback(continuation))
            }

            scope.emit(Result.success(Unit))
        } catch (err: Throwable) {
            scope.emit(Result.failure(err))
        }
    }
}
