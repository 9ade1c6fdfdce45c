/*
 * Forwards its consumer settings to updateConsumer on the view model's repository, handing over
 * the caller scope's coroutine context.
 */
package app.accountupdate

import kotlinx.coroutines.CoroutineScope

class UpdatePersonalInfoAction(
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
