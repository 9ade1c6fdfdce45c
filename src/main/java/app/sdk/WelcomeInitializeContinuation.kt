/*
 * Initializes the delegate with the default parameters derived from launchParams, and emits
 * success or the thrown error as a failure instead of propagating it.
 */
package app.sdk

import androidx.lifecycle.LiveDataScope

suspend fun WelcomeRepository.initialize(
    liveDataScope: LiveDataScope<Result<Unit>>,
    launchParams: Environment
) {
    try {
        delegate.initialize(WelcomeRepository.`access$defaultParams`(this, launchParams) as Map<Int, Any>)
        liveDataScope.emit(Result.success(Unit))
    } catch (error: Throwable) {
        liveDataScope.emit(Result.failure(error))
    }
}
