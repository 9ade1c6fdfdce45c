package app.disclaimer

import app.state.AwaitCallback
import g0.o.x
import kotlin.coroutines.suspendCoroutine

class FetchDisclaimerFlow(private val repository: SdkBridge) {

    suspend operator fun invoke(collector: x<Result<String>>) {
        // Failures are not rethrown; any Throwable in this block reaches the collector as
        // Result.failure.
        try {
            val text = suspendCoroutine<String> { cont ->
                repository.consumerManager.getEnrollmentDisclaimer(AwaitCallback(cont))
            }
            collector.a(Result.success(text))
        } catch (e: Throwable) {
            collector.a(Result.failure(e))
        }
    }
}
