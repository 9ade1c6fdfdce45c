/*
 * Fetches the legal text for the given disclaimer type through the SDK bridge and emits it into a
 * LiveData scope as a success Result, or emits any thrown error as a failure.
 */
package app.disclaimer

import app.state.AwaitCallback
import androidx.lifecycle.LiveDataScope
import app.model.disclaimer.Disclaimer as a
import kotlin.coroutines.suspendCoroutine

class OutstandingDisclaimerFlow(
    private val repository: SdkBridge,
    private val legalType: a
) {

    suspend operator fun invoke(collector: LiveDataScope<Result<String>>) {
        try {
            // Suspends until the callback wrapping cont resumes it, so the collector receives
            // nothing until then.
            val text = suspendCoroutine<String> { cont ->
                repository.awsdk.getLegalText(legalType, AwaitCallback(cont))
            }
            collector.emit(Result.success(text))
        } catch (e: Throwable) {
            collector.emit(Result.failure(e))
        }
    }
}
