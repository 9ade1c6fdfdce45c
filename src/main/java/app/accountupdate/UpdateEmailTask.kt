/*
 * Forwards the email settings to the view model's repository on the scope's context; the outcome
 * lands in updateResult.
 */
package app.accountupdate

import app.consumer.ConsumerSettings as i
import kotlinx.coroutines.CoroutineScope

internal class UpdateEmailTask(
        private val viewModel: UpdateAccountInfoViewModel,
        private val consumer: i) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.updateAccountInfoRepository.updateConsumer(consumer, scope.coroutineContext)
    }
}
