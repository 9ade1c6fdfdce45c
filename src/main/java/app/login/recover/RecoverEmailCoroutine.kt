/*
 * Recovers a forgotten user name. The date of birth is converted and parsed, the SDK recoverEmail
 * call runs, and its result becomes a message emitted into the LiveData scope.
 */
package app.login.recover

import androidx.lifecycle.LiveDataScope
import app.state.ValidatingCallback
import app.state.VirtualCareError
import app.state.DateFormatUtils
import app.model.CalendarDate as m
import app.consumer.EmailVerification as s
import kotlin.coroutines.suspendCoroutine

class RecoverEmailCoroutine(
    private val repository: RecoverLoginRepository,
    private val dateOfBirth: String,
    private val username: String
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<String>>) {
        val dob = m.parse(DateFormatUtils.INSTANCE.normalToSdkDate(dateOfBirth))

        // An unparseable date emits a failure and returns without calling the SDK.
        if (dob == null) {
            val error = VirtualCareError("Invalid date of birth")
            return scope.emit(Result.failure(error))
        }

        try {
            val emailVerification = suspendCoroutine<s> { continuation ->
                repository.awsdkRepository.consumerManager.recoverEmail(username, dob, ValidatingCallback(continuation))
            }

            // Shows generic text when the SDK reports USERNAME_EMAILED or has no redacted email.
            // Otherwise, for example any other status with a redacted email present, the message
            // shows the redacted address.
            val message = if (emailVerification.status == "USERNAME_EMAILED" || emailVerification.redactedEmail == null) {
                "Your User Name has been sent to your email."
            } else {
                "Welcome back. Please sign in using this email address: ${emailVerification.redactedEmail}"
            }

            scope.emit(Result.success(message))
        } catch (err: Throwable) {
            scope.emit(Result.failure(err))
        }
    }
}
