/*
 * Searches medications by name for the member, waits on a ValidatingCallback for the matching
 * records, and emits them as MedicationItem wrappers without touching the repository cache.
 */
package app.medications

import androidx.lifecycle.LiveDataScope
import app.api.model.health.MedicationRecord
import app.consumer.ConsumerMember
import app.medications.ui.MedicationItem
import app.state.ValidatingCallback
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<List<MedicationItem>>>.searchForMedicationsWithName(repository: MedicationsRepository, visitId: ConsumerMember, searchName: String) {
    try {
        val medicationsList = suspendCoroutine<List<MedicationRecord>> { continuation ->
            repository.awsdkRepository.consumerManager.searchMedications(visitId, searchName, ValidatingCallback(continuation))
        }
        // An empty search result is emitted as a successful empty list.
        emit(Result.success(medicationsList.map { medication -> MedicationItem(medication) }))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
