/*
 * Turns the callback-based coupon call into a suspend function and reports the outcome to a
 * LiveData scope as a Result.
 */
package app.paymentselection

import androidx.lifecycle.LiveDataScope
import app.state.VoidCallback as SdkContinuationCallback
import kotlin.coroutines.suspendCoroutine

/**
 * Applies the coupon code through the visit manager and reports the result.
 */
suspend fun PaymentSelectionRepository.applyCouponCode(
    couponCode: String,
    scope: LiveDataScope<Result<Unit>>
) {
    try {
        // Suspends until SdkContinuationCallback resumes the continuation; anything thrown here
        // reaches the catch and is emitted as a failure.
        suspendCoroutine<Unit> { continuation ->
            awsdkRepository.visitManager
                .applyCouponCode(valvaTraRepository.getVisitRecord(), couponCode, SdkContinuationCallback(continuation))
        }
        scope.emit(Result.success(Unit))
    } catch (e: Throwable) {
        scope.emit(Result.failure(e))
    }
}
