package app.sdk

import androidx.lifecycle.LiveDataScope

suspend fun WelcomeRepository.initialize(
    liveDataScope: LiveDataScope<Result<Unit>>,
    launchParams: LaunchParams
) {
    // Any throwable from tracking is emitted as a failure, never rethrown.
    try {
        delegate.trackEvents(buildParams(launchParams))
        liveDataScope.emit(Result.success(Unit))
    } catch (error: Throwable) {
        liveDataScope.emit(Result.failure(error))
    }
}
