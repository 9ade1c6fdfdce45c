/*
 * Signs a user in as a LiveData stream. The SDK authenticate call yields a d status, and that
 * status fetches the f consumer, which is stored on the bridge. Login preferences are then saved
 * and the status is emitted. Any failure emits a single failure result.
 */
package app.auth

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.disclaimer.SdkBridge
import app.state.AwaitCallback
import app.state.VirtualCareError
import app.model.EnrollmentStatus as d
import app.consumer.ConsumerMember as f
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

class AuthenticationRepository(
    val awsdkRepository: SdkBridge,
    val sharedPreferences: SharedPreferences,
    ) {

    companion object {
        /**
         * Replaces any 401 error so the UI shows a credentials hint rather than the raw SDK error.
         */
        val invalidCredentialsError = VirtualCareError("There was an error with your E-Mail/Password combination. Please try again.")
    }

    fun authenticate(email: String, password: String, rememberMe: Boolean, coroutineContext: CoroutineContext): LiveData<Result<d>> = liveData(coroutineContext) {
        try {
            val status = suspendCoroutine<d> { continuation ->
                awsdkRepository.awsdk.authenticate(email, password, AwaitCallback(continuation))
            }

            val consumer = suspendCoroutine<f> { continuation ->
                awsdkRepository.consumerManager.getConsumer(status, AwaitCallback(continuation))
            }

            awsdkRepository.consumer = consumer

            // Reached only after both SDK calls succeed, so a failed login leaves the saved
            // preferences untouched.
            val edit = sharedPreferences.edit()
            edit.putBoolean("rememberMe", rememberMe)
            edit.putString("savedEmail", email)
            edit.apply()

            emit(Result.success(status))
        } catch (err: Throwable) {
            if (err is VirtualCareError && err.errorCode == 401) {
                emit(Result.failure(invalidCredentialsError))
            } else {
                emit(Result.failure(err))
            }
        }
    }
}
