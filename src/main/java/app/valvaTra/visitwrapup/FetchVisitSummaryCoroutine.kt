/*
 * Fetches the summary of one visit, stores it in the repository and emits success, or emits any
 * thrown error as a failure.
 */
package app.valvaTra.visitwrapup

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import app.visit.VisitDetails as l
import kotlin.coroutines.suspendCoroutine

class FetchVisitSummaryCoroutine(private val repository: WrapUpRepository,
                                 private val visit: l) {

    suspend operator fun invoke(controllerRef: LiveDataScope<Result<Unit>>) {
        try {
            // The coroutine suspends until the callback that was given the continuation resumes
            // it. The assignment happens only once a summary arrives.
            repository.visitSummary = suspendCoroutine { continuation ->
                repository.awsdkRepository
                    .visitManager
                    .getVisitSummary(visit, AwaitCallback(continuation))
            }
            controllerRef.emit(Result.success(Unit))
        } catch (exception: Throwable) {
            controllerRef.emit(Result.failure(exception))
        }
    }
}
