/*
 * Sends the held consumer settings to the view model's account repository through updateConsumer,
 * passing the calling scope's coroutine context along.
 */
package app.accountupdate

import kotlinx.coroutines.CoroutineScope

class UpdateConsumerPasswordAction(
    private val viewModel: UpdateAccountInfoViewModel,
    private val request: app.consumer.ConsumerSettings
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateAccountInfoRepository.updateConsumer(
            request,
            scope.coroutineContext
        )
    }
}
