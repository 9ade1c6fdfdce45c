package app.practices

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

/**
 * Any failure from the callback, including one thrown on resume, is emitted as Result.failure
 * instead of being thrown.
 */
suspend fun LiveDataScope<Result<List<app.model.scheduling.SchedulingOptions>>>.fetchPractices(practicesRepository: PracticesRepository) {
    try {
        val practices = suspendCoroutine<List<app.model.scheduling.SchedulingOptions>> { cont ->
            practicesRepository.awsdkRepository.practiceProvidersManager.getPractices(
                practicesRepository.awsdkRepository.consumer,
                AwaitCallback(cont)
            )
        }
        // Stored first, so the repository already holds the list the observer receives.
        practicesRepository.practices = practices

        emit(Result.success(practicesRepository.practices))
    } catch (t: Throwable) {
        emit(Result.failure(t))
    }
}
