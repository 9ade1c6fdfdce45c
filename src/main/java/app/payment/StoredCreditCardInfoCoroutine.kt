/*
 * Loads the consumer's stored payment method on the IO dispatcher and records the outcome in the
 * view model's mutableState as Success or Failure.
 */
package app.payment

import app.state.AwaitCallback
import app.state.Result
import app.state.VirtualCareError
import com.taldavo.sdk.entity.billing.PaymentMethod
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

internal suspend fun PaymentViewModel.getStoredCreditCardInfo() {
    try {
        val paymentMethod = withContext(dispatcherProvider.ioDispatcher) {
            val repository = paymentManagerRepository
            suspendCoroutine<PaymentMethod> { continuation ->
                repository.awsdkRepository.consumerPaymentManager.getPaymentMethod(
                    repository.awsdkRepository.consumer,
                    AwaitCallback(continuation)
                )
            }
        }
        mutableState.value = Result.Success(paymentMethod)
    } catch (e: VirtualCareError) {
        mutableState.value = Result.Failure(e)
    }
}
