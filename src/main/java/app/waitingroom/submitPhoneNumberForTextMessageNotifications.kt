/*
 * Registers phoneNumber for waiting-room alerts on the given visit and suspends until
 * VoidValidatingCallback resumes the coroutine, then emits success(Unit).
 */
package app.waitingroom

import androidx.lifecycle.LiveDataScope
import app.state.VoidValidatingCallback
import app.visit.VisitDetails as l
import kotlin.coroutines.suspendCoroutine

internal suspend fun WaitingRoomRepository.submitPhoneNumberForTextMessageNotifications(
    collector: LiveDataScope<Result<Unit>>,
    visit: l,
    phoneNumber: String
) {
    return try {
        suspendCoroutine<Unit> { continuation ->
            awsdkRepository.visitManager.setupWaitingRoomAlerts(
                visit,
                phoneNumber,
                true,
                true,
                VoidValidatingCallback(continuation)
            )
        }

        collector.emit(Result.success(Unit))
    } catch (exception: Throwable) {
        // Anything thrown inside the try, including from the resumed suspension, becomes a single
        // failure emission and does not propagate.
        collector.emit(Result.failure(exception))
    }
}
