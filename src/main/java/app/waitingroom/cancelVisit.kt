package app.waitingroom

import androidx.lifecycle.LiveDataScope
import app.state.VoidCallback
import app.visit.VisitDetails as l
import kotlin.coroutines.suspendCoroutine

/**
 * Cancels the visit through the SDK and emits one Result: success once the server confirms, or
 * the error the callback reported.
 */
internal suspend fun WaitingRoomRepository.cancelVisit(
    collector: LiveDataScope<Result<Unit>>,
    visit: l
) {
    return try {
        suspendCoroutine<Unit> { continuation ->
            awsdkRepository.visitManager.cancelVisit(visit, VoidCallback(continuation))
        }

        collector.emit(Result.success(Unit))
    } catch (exception: Throwable) {
        collector.emit(Result.failure(exception))
    }
}
