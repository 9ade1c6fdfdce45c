package app.care.appointments

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

// Loads the visit report attachment through the SDK callback and emits it, or the failure, to the live data.
suspend fun AppointmentsRepository.getVisitReportAttachmentContinuation(
    params: app.visit.VisitSummary,
    emitter: LiveDataScope<Result<app.model.Upload>>
) {
    try {
        // Suspends until the callback resumes the continuation; nothing here times out.
        val upload = suspendCoroutine<app.model.Upload> { continuation ->
            val callback = AwaitCallback(continuation)
            awsdkRepository.consumerManager.getVisitReportAttachment(
                awsdkRepository.consumer,
                params,
                callback
            )
        }
        emitter.emit(Result.success(upload))
    } catch (exception: Throwable) {
        // Exceptions from the SDK call reach observers as a failed result instead of propagating.
        emitter.emit(Result.failure(exception))
    }
}
