/*
 * Sends the given consumer settings through the view model's repository in its coroutine context,
 * then emits success or the caught error as one Result.
 */
package app.account.update

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Result<Unit>>.updateTextReminder(updateAccountViewModel: UpdateAccountViewModel, preference: app.consumer.ConsumerSettings) {
    try {
        updateAccountViewModel.updateAccountInfoRepository.updateConsumer(
            preference, updateAccountViewModel.coroutineContext
        )

        emit(Result.success(Unit))
    } catch (t: Throwable) {
        emit(Result.failure(t))
    }
}
