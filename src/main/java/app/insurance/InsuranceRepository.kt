package app.insurance

import app.disclaimer.Callback
import app.disclaimer.SdkBridge
import app.state.VoidValidatingCallback
import kotlin.coroutines.suspendCoroutine

class InsuranceRepository(internal val awsdkRepository: SdkBridge) : Callback {

    internal val insuranceManager: h0.b.a.j.e = awsdkRepository.awsdk.consumerSubscriptionManager
    /**
     * Last subscription loaded by getInsuranceSubscription; cleared after a delete or when
     * onCompleted fires.
     */
    internal var pendingUpdate: h0.b.a.f.z.d? = null

    suspend fun deleteInsurance(request: h0.b.a.f.z.e) {
        suspendCoroutine<Unit> {
            insuranceManager.updateInsuranceSubscription(
                request,
                VoidValidatingCallback(it)
            )
        }

        // Reached only if the update resumes normally; a thrown failure leaves pendingUpdate
        // unchanged.
        pendingUpdate = null
    }

    override fun onCompleted() {
        // Completion drops the remembered subscription, so the next load asks the service again
        // unless the consumer already has one.
        pendingUpdate = null
    }

    val healthPlans: List<h0.b.a.f.z.a>
        get() = insuranceManager.healthPlans

    // Without both a consumer and a visit context, the request is built for the signed-in consumer.
    fun buildSubscriptionUpdateRequest(member: h0.b.a.f.v.f?, visitContext: h0.b.a.f.f0.m?): h0.b.a.f.z.e =
        if (member != null && visitContext != null)
            insuranceManager.getNewSubscriptionUpdateRequest(member, visitContext)
        else
            insuranceManager.getNewSubscriptionUpdateRequest(awsdkRepository.consumer, true)
}
