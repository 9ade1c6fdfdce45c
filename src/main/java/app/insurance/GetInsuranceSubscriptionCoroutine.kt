/*
 * Emits one Result for a member's insurance subscription: a failure if the service call throws,
 * otherwise the subscription, which is also kept in the repository's pendingUpdate.
 */
package app.insurance

import androidx.lifecycle.liveData
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

internal fun InsuranceRepository.getInsuranceSubscription(request: app.consumer.ConsumerMember?) =
    liveData<Result<app.api.model.insurance.InsuranceSubscription>> {
        // A null request falls back to the consumer held by the SDK bridge.
        val member = request ?: awsdkRepository.consumer

        // A subscription already known for the consumer is used without asking the service.
        member.subscription?.let {
            emit(Result.success(it))
            pendingUpdate = it
            return@liveData
        }

        try {
            // Suspends until AwaitCallback resumes the coroutine with the service's answer.
            val subscription = suspendCoroutine<app.api.model.insurance.InsuranceSubscription> {
                insuranceManager.getInsuranceSubscription(
                    member,
                    AwaitCallback(it)
                )
            }

            emit(Result.success(subscription))
            pendingUpdate = subscription
        } catch (error: Throwable) {
            emit(Result.failure(error))
        }
    }
