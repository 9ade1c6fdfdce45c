/*
 * Fetches the consumer's payment method, stores it in the repository's paymentMethod field, and
 * emits it as a Result.
 */
package app.paymentselection

import androidx.lifecycle.LiveDataScope
import app.state.VirtualCareError as ServiceError
import com.taldavo.sdk.entity.billing.PaymentMethod

/**
 * Loads the credit card info, treating a missing card as an empty result.
 */
suspend fun PaymentSelectionRepository.getCreditCardInfo(scope: LiveDataScope<Result<PaymentMethod?>>) {
    try {
        paymentMethod = paymentManagerRepository.fetchPaymentMethod(valvaTraRepository.getConsumer())
        scope.emit(Result.success(paymentMethod))
    } catch (e: Throwable) {
        // A service error whose sdkReason is CREDIT_CARD_MISSING becomes a success with null, so
        // callers see "no card" rather than an error; every other failure passes through
        // unchanged.
        if (e is ServiceError && e.sdkReason == "CREDIT_CARD_MISSING") {
            scope.emit(Result.success(null))
        } else {
            scope.emit(Result.failure(e))
        }
    }
}
