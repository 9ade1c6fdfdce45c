/*
 * Builds the patient picker list as a LiveData Result. With cachedDemographicOnly it emits only
 * the consumer from valvaTraRepository, unflagged. Otherwise it fetches dependents through
 * awsdkConfig, flags the one equal to currentDependent, and puts the account holder first.
 */
package app.dependent.repository

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.valvaTra.patientinfo.PatientsModel
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

suspend fun DependentManagerRepository.availablePatientList(receiver: LiveDataScope<Result<List<PatientsModel>>>,
                                                           cachedDemographicOnly: Boolean) {
    // Only the fetch branch sits inside the try, so an exception in this cached branch reaches the
    // caller instead of being emitted.
    if (cachedDemographicOnly) {
        val consumerMember = valvaTraRepository.getConsumer()
        val selfPatient = PatientsModel(consumerMember, false)
        receiver.emit(
                Result.success(listOf(selfPatient)))
    } else try {
        val dependents: List<ConsumerMember> = suspendCoroutine { continuation -> awsdkConfig.getDependents(awsdkRepository.getConsumer(), AwaitCallback<List<ConsumerMember>>(continuation))}
        // isSelf stays true unless some dependent matches currentDependent; the account holder is
        // flagged only then.
        var isSelf = true
        val patientsModelDeps = dependents.map { dep: ConsumerMember ->
            if (currentDependent!=null && dep == currentDependent) {
                isSelf = false
                PatientsModel(dep, true)
            } else {
                PatientsModel(dep, false)
            }
        }.toMutableList()
        val selfMember = awsdkRepository.getConsumer()
        // Example: with dependents [A, B] and currentDependent B, the list is [self:false,
        // A:false, B:true]. With none selected, it is [self:true, A:false, B:false].
        patientsModelDeps.add(
                0, PatientsModel(selfMember, isSelf)
        )
        receiver.emit(Result.success(patientsModelDeps.toList()))
    } catch (t: Throwable) {
        receiver.emit(Result.failure(t))
    }
}
