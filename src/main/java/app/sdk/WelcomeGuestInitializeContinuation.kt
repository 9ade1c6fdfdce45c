package app.sdk

import androidx.lifecycle.LiveDataScope
import app.state.VirtualCareError

suspend fun WelcomeRepository.initializeForAGuest(
    liveDataScope: LiveDataScope<Result<Unit>>,
    launchParams: LaunchParams
) {
    // Guest initialization needs a launch URI; without one it emits a failure and tracks nothing.
    if (launchUri == null) {
        liveDataScope.emit(Result.failure(VirtualCareError("You cannot join this visit")))
    } else {
        try {
            delegate.trackEvents(buildGuestParams(launchParams, launchUri!!))
            liveDataScope.emit(Result.success(Unit))
        } catch (error: Throwable) {
            liveDataScope.emit(Result.failure(error))
        }
    }
}
