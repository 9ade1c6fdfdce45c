/*
 * Turns the callback-based practices lookup into a suspend call and publishes its single outcome
 * as a Result, through a LiveData that getPractices builds on demand.
 */
package app.practices

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.state.AwaitCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<List<app.model.scheduling.SchedulingOptions>>>.fetchPractices(practicesRepository: PracticesRepository) {
    try {
        // Suspends until the callback holding cont resumes it, and an error it resumes with is
        // thrown here into the catch below.
        val practices = suspendCoroutine<List<app.model.scheduling.SchedulingOptions>> { cont ->
            practicesRepository.awsdkRepository.practiceProvidersManager.getPractices(
                practicesRepository.awsdkRepository.consumer,
                AwaitCallback(cont)
            )
        }
        // Cached on the repository before emitting, so a failure leaves the earlier cache
        // untouched.
        practicesRepository.practices = practices

        emit(Result.success(practicesRepository.practices))
    } catch (t: Throwable) {
        emit(Result.failure(t))
    }
}

/**
 * A new LiveData that fetches the practices once it is observed, in the given context, and emits
 * the one result.
 */
fun PracticesRepository.getPractices(context: CoroutineContext): LiveData<Result<List<app.model.scheduling.SchedulingOptions>>> =
    liveData(context) { fetchPractices(this@getPractices) }
