/*
 * Declines a dependent access request through awsdkConfig and reports the outcome as a
 * Result<Unit>. A null request emits a VirtualCareError failure without any call to awsdkConfig.
 */
package app.dependent.repository

import androidx.lifecycle.LiveDataScope
import app.consumer.RequestContext
import app.state.VirtualCareError
import app.state.VoidCallback
import kotlin.coroutines.suspendCoroutine

suspend fun DependentManagerRepository.declineGuardianAccess(collector: LiveDataScope<Result<Unit>>,
                                                            dar: RequestContext?) {
    if (dar == null) collector.emit(Result.failure(VirtualCareError("Invalid Dependent Access Request")))
    else try {
        // The String? result is discarded. Reaching the next line only means the callback resumed
        // without an exception.
        suspendCoroutine<String?> { continuation -> awsdkConfig.declineMeldeVoRequest(dar, VoidCallback(continuation))}
        collector.emit(Result.success(Unit))
    } catch (t: Throwable) {
        collector.emit(Result.failure(t))
    }
}
