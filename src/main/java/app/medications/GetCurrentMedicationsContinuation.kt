/*
 * Loads the member's medications by suspending until the AwaitCallback resumes with the records,
 * replaces the repository cache with MedicationItem wrappers, and emits a copy.
 */
package app.medications

import androidx.lifecycle.LiveDataScope
import app.api.model.health.MedicationRecord
import app.consumer.ConsumerMember
import app.medications.ui.MedicationItem
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<List<MedicationItem>>>.getCurrentMedicationsFor(repository: MedicationsRepository, visitId: ConsumerMember) {
    try {
        val medicationsList = suspendCoroutine<List<MedicationRecord>> { continuation ->
            val awaitCallback = AwaitCallback(continuation)
            repository.awsdkRepository.consumerManager.getMedications(visitId, awaitCallback)
        }
        repository.medications = medicationsList.map { medicationRecord -> MedicationItem(medicationRecord) }.toMutableList()
        // toList emits a snapshot, so later edits to the mutable cache do not alter the emitted
        // value.
        emit(Result.success(repository.medications.toList()))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
