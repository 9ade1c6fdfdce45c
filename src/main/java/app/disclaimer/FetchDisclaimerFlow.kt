/*
 * Fetches the enrollment disclaimer text from the consumer manager and emits it into a LiveData
 * scope as a success Result. Any thrown error is emitted as a failure instead of propagating.
 */
package app.disclaimer

import app.state.AwaitCallback
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.suspendCoroutine

class FetchDisclaimerFlow(private val repository: SdkBridge) {

    suspend operator fun invoke(collector: LiveDataScope<Result<String>>) {
        try {
            val text = suspendCoroutine<String> { cont ->
                repository.consumerManager.getEnrollmentDisclaimer(AwaitCallback(cont))
            }
            collector.emit(Result.success(text))
        } catch (e: Throwable) {
            collector.emit(Result.failure(e))
        }
    }
}
