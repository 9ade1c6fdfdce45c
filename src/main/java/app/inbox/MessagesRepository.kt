/*
 * Caches the consumer's inbox thread for two minutes and publishes it, together with whether any
 * message is unread, through two LiveData fields. getInboxMessages launches in the given scope and
 * either serves the cached thread or fetches a new one, suspending until the SDK callback resumes
 * it. onCompleted drops the cache, and markMessageRead zeroes lastFetchTime, so either forces the
 * next call to fetch.
 */
package app.inbox

import androidx.lifecycle.MutableLiveData
import app.disclaimer.Callback
import app.disclaimer.SdkBridge
import app.messaging.ConversationThread
import app.state.AwaitCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class MessagesRepository(internal val awsdkRepository: SdkBridge) : Callback {

    @JvmField val hasUnread = MutableLiveData<Boolean>()
    @JvmField val inboxResult = MutableLiveData<Result<ConversationThread>>()

    /**
     * Zero makes the elapsed time exceed the threshold, forcing a fetch.
     */
    internal var lastFetchTime: Long = 0
    private var inbox: ConversationThread? = null

    fun getInboxMessages(
        forceReload: Boolean,
        page: Int?,
        maxMessages: Int?,
        maxAgeDays: Long?,
        coroutineScope: CoroutineScope
    ) {

        coroutineScope.launch {
            val cachedInboxResult = inbox
            // With a fetch 90 seconds ago and no forceReload the cache is served; at 130 seconds,
            // or with no cached thread, the SDK is called.
            if (forceReload || (System.currentTimeMillis() - lastFetchTime) >= CACHE_THRESHOLD || cachedInboxResult == null) {
                try {
                    val inboxMessages = suspendCoroutine<ConversationThread> { cst ->
                        awsdkRepository.secureMessageManager.getInbox(awsdkRepository.consumer, page, maxMessages ?: -1, maxAgeDays, AwaitCallback(cst))
                    }

                    inbox = inboxMessages
                    lastFetchTime = System.currentTimeMillis()

                    inboxResult.postValue(Result.success(inboxMessages))
                    // Null messages count as no unread.
                    hasUnread.postValue(inboxMessages.messages?.any { it.isUnread } ?: false)

                } catch (ex: Throwable) {
                    // A failed fetch leaves the previous cache and fetch time untouched.
                    inboxResult.postValue(Result.failure(ex))
                    hasUnread.postValue(false)
                }
            } else {
                inboxResult.postValue(Result.success(cachedInboxResult))
                hasUnread.postValue(cachedInboxResult.messages?.any { it.isUnread } ?: false)
            }
        }
    }

    override fun onCompleted() {
        inbox = null
        lastFetchTime = 0L
        hasUnread.postValue(false)
    }

    companion object {
        private const val CACHE_THRESHOLD: Long = 2 * 60 * 1000 //2 mins
    }
}
