package app.care.appointments

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

// Loads the visit report detail through the SDK callback and emits it, or the failure, to the live data.
suspend fun AppointmentsRepository.getVisitReportDetailContinuation(
    params: h0.b.a.f.f0.p,
    emitter: LiveDataScope<Result<h0.b.a.f.f0.q>>
) {
    try {
        // Suspends until the callback resumes the continuation; no timeout applies here.
        val result = suspendCoroutine<h0.b.a.f.f0.q> { continuation ->
            val callback = AwaitCallback(continuation)
            awSdk.visitManager().getVisitReportDetail(
                awSdk.currentProfile(),
                params,
                callback
            )
        }
        emitter.emit(Result.success(result))
    } catch (exception: Throwable) {
        // Exceptions from the SDK call are emitted as a failed result instead of propagating.
        emitter.emit(Result.failure(exception))
    }
}
