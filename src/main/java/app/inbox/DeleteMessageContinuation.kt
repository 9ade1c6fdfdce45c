/*
 * Bridges the callback-based secure message removal into a coroutine and reports the outcome as
 * one Result emitted to a LiveData scope.
 */
package app.inbox

import androidx.lifecycle.LiveDataScope
import app.messaging.ThreadMessage
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

class DeleteMessageContinuation(
    private val repository: MessagesRepository,
    private val message: ThreadMessage)
{
    suspend operator fun invoke(result: LiveDataScope<Result<Unit>>) {
        try {
            // Suspends until the callback resumes cont; the resumed value is discarded, since only
            // completion matters.
            suspendCoroutine<Any?> { cont ->
                repository.awsdkRepository.secureMessageManager.removeMessage(
                    repository.awsdkRepository.consumer,
                    message,
                    AwaitCallback(cont)
                )
            }
            result.emit(Result.success(Unit))
        } catch(e: Throwable) {
            // Any Throwable from the suspension or from the success emit ends here as a failure
            // Result.
            result.emit(Result.failure(e))
        }
    }
}
