/*
 * Initializes the delegate for a guest launch from the stored launchUri and emits the outcome as a
 * Result instead of throwing.
 */
package app.sdk

import androidx.lifecycle.LiveDataScope
import app.state.VirtualCareError

suspend fun WelcomeRepository.initializeForAGuest(
    liveDataScope: LiveDataScope<Result<Unit>>,
    launchParams: Environment
) {
    // WelcomeObserver sets launchUri from the activity's intent data; without it the user-facing
    // error is emitted.
    if (launchUri == null) {
        liveDataScope.emit(Result.failure(VirtualCareError("You cannot join this visit")))
    } else {
        try {
            delegate.initialize(WelcomeRepository.`access$paramsWithUri`(this, launchParams, launchUri!!) as Map<Int, Any>)
            liveDataScope.emit(Result.success(Unit))
        } catch (error: Throwable) {
            liveDataScope.emit(Result.failure(error))
        }
    }
}
