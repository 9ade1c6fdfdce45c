/*
 * Marks a thread message read through the SDK's secure message manager. It then turns the returned
 * detail and its attachments into a MessageDetailModel and emits success or failure into the
 * LiveData scope.
 */
package app.inbox

import androidx.lifecycle.LiveDataScope
import app.messages.detail.AttachmentReferenceModel
import app.messaging.ThreadMessage
import app.model.message.reply.MessageDetail
import app.state.AwaitCallback
import org.melvirio.virtualcare.messages.messagedetail.MessageDetailModel
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

internal suspend fun LiveDataScope<Result<MessageDetailModel>>.markMessageRead(repository: MessagesRepository, threadMessage: ThreadMessage) {
    try {
        if (threadMessage.isUnread) {
            // Zeroing the fetch time makes the next getInboxMessages call treat its cache as stale
            // and refetch, so unread state in the inbox is refreshed.
            repository.lastFetchTime = 0L
        }
        val messageDetail =
            suspendCoroutine<MessageDetail> { continuation ->
                repository.awsdkRepository.secureMessageManager.updateMessageRead(
                    threadMessage,
                    AwaitCallback(continuation)
                )
            }

        val attachmentModels =
            messageDetail.attachments?.map { attachmentReference ->
                val attachmentPresentableType =
                    attachmentReference.type.substringAfter("/", attachmentReference.type).uppercase(
                        Locale.US
                    )
                AttachmentReferenceModel(
                    attachmentReference,
                    attachmentPresentableType,
                    attachmentReference.size / 1000
                )
            } ?: emptyList()
        emit(
            Result.success(
                MessageDetailModel(
                    messageDetail,
                    attachmentModels
                )
            )
        )
    } catch (ex: Throwable) {
        // Any throwable from the SDK call or the mapping becomes a failed Result instead of
        // propagating.
        emit(Result.failure(ex))
    }
}
