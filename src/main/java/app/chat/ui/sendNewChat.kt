package app.chat.ui

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import app.visit.ChatHistory as c
import kotlin.coroutines.suspendCoroutine

internal suspend fun ChatRepository.sendNewChat(
    collector: LiveDataScope<Result<c>>,
    message: String
) {
    return try {
        // Sends to the visitId held by valvaTraRepository at call time. The c returned by the
        // callback is emitted as is.
        val result = suspendCoroutine<c> { continuation ->
            awsdkRepository.visitManager.addChatMessage(
                valvaTraRepository.getVisitRecord(),
                message,
                AwaitCallback(continuation)
            )
        }

        collector.emit(Result.success(result))
    } catch (exception: Throwable) {
        collector.emit(Result.failure(exception))
    }
}
