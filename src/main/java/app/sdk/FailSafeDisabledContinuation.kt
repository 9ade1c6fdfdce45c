/*
 * Reads the remote app config and emits whether the Android fail-safe is disabled. A
 * non-successful or empty response emits false, and any exception is emitted as a failure instead
 * of being thrown.
 */
package app.sdk

import androidx.lifecycle.LiveDataScope
import app.config.AppConfigHolder
import org.json.JSONObject

suspend fun WelcomeRepository.isFailSafeDisabled(
    liveDataScope: LiveDataScope<Result<Boolean>>
) {
    try {
        val apis =
            (AppConfigHolder
                .apiService.value as AppConfigHolder.AppConfigApi)
        val failSafeResponse =
            apis.fetchAppConfig()
        if (failSafeResponse.isSuccessful &&
            failSafeResponse.body() != null
        ) {
            val failSafeBody =
                JSONObject(failSafeResponse.body()!!)
            // A missing key makes optBoolean return false, so an absent flag emits true.
            val disabled =
                !failSafeBody.optBoolean(
                    "androidFailSafeEnabled"
                )
            liveDataScope.emit(Result.success(disabled))
        } else {
            liveDataScope.emit(Result.success(false))
        }
    } catch (error: Exception) {
        liveDataScope.emit(Result.failure(error))
    }
}
