/*
 * Wraps the SDK's consumer subscription service, exposing health plans and relationships and
 * building update requests. deleteInsurance sends an update request and suspends until the
 * service's callback resumes. pendingUpdate holds the last subscription read by
 * getInsuranceSubscription and is cleared after a delete succeeds or onCompleted is called.
 */
package app.insurance

import app.disclaimer.Callback
import app.disclaimer.SdkBridge
import app.state.VoidValidatingCallback
import kotlin.coroutines.suspendCoroutine

class InsuranceRepository(internal val awsdkRepository: SdkBridge) : Callback {

    @JvmField val insuranceManager: app.api.service.InsuranceService = awsdkRepository.awsdk.consumerSubscriptionManager
    /**
     * Null until a subscription is read; internal so extension functions in this package can set
     * it.
     */
    internal var pendingUpdate: app.api.model.insurance.InsuranceSubscription? = null

    suspend fun deleteInsurance(request: app.api.model.insurance.InsuranceSubscriptionUpdate) {
        suspendCoroutine<Unit> {
            insuranceManager.updateInsuranceSubscription(
                request,
                VoidValidatingCallback(it)
            )
        }

        // Reached only when the suspended call resumes normally, so a failed delete leaves the old
        // value.
        pendingUpdate = null
    }

    override fun onCompleted() {
        pendingUpdate = null
    }

    val healthPlans: List<app.api.model.insurance.HealthPlan>
        get() = insuranceManager.healthPlans

    fun getRelationships(): List<app.api.model.insurance.Relationship> = insuranceManager.relationships

    // Without both a consumer and a visit context, the request is built for the signed-in consumer.
    fun buildSubscriptionUpdateRequest(member: app.consumer.ConsumerMember?, visitContext: app.visit.IntakeForm?): app.api.model.insurance.InsuranceSubscriptionUpdate =
        if (member != null && visitContext != null)
            insuranceManager.getNewSubscriptionUpdateRequest(member, visitContext)
        else
            insuranceManager.getNewSubscriptionUpdateRequest(awsdkRepository.consumer, true)
}
