package app.care.appointments

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

// Loads the visit report detail through the SDK callback and emits it, or the failure, to the live data.
suspend fun AppointmentsRepository.getVisitReportDetailContinuation(
    params: app.visit.VisitSummary,
    emitter: LiveDataScope<Result<app.visit.VisitPayment>>
) {
    try {
        // Suspends until the callback resumes the continuation; no timeout applies here.
        val result = suspendCoroutine<app.visit.VisitPayment> { continuation ->
            val callback = AwaitCallback(continuation)
            awsdkRepository.consumerManager.getVisitReportDetail(
                awsdkRepository.consumer,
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
