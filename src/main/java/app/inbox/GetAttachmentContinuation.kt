/*
 * Fetches a message attachment through the callback-based secure message manager, suspends until
 * it answers, and emits the resulting Upload or the thrown error as a Result into a LiveData
 * scope.
 */
package app.inbox

import androidx.lifecycle.LiveDataScope
import app.model.Attachment
import app.model.Upload
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

class GetAttachmentContinuation(
    private val repository: MessagesRepository,
    private val attachmentRequest: Attachment)
{
    suspend operator fun invoke(result: LiveDataScope<Result<Upload>>) {
        try {
            // The callback has to resume cont with an Upload; an exception surfacing here skips
            // the success emit.
            val attachment = suspendCoroutine<Upload> { cont ->
                repository.awsdkRepository.secureMessageManager.getAttachment(
                    repository.awsdkRepository.consumer,
                    attachmentRequest,
                    AwaitCallback(cont)
                )
            }
            result.emit(Result.success(attachment))
        } catch(e: Throwable) {
            result.emit(Result.failure(e))
        }
    }
}
