package app.insurance

import androidx.lifecycle.liveData
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

internal fun InsuranceRepository.getInsuranceSubscription(request: h0.b.a.f.v.f?) =
    liveData<Result<h0.b.a.f.z.d>> {
        // A null request falls back to the signed-in consumer.
        val member = request ?: awsdkRepository.consumer

        // A subscription already known for the consumer is used without asking the service.
        member.subscription?.let {
            emit(Result.success(it))
            pendingUpdate = it
            return@liveData
        }

        try {
            val subscription = suspendCoroutine<h0.b.a.f.z.d> {
                insuranceManager.getInsuranceSubscription(
                    member,
                    AwaitCallback(it)
                )
            }

            emit(Result.success(subscription))
            // Set only on success; a failed lookup keeps the previous pendingUpdate.
            pendingUpdate = subscription
        } catch (error: Throwable) {
            // Failures are emitted as results rather than thrown.
            emit(Result.failure(error))
        }
    }
