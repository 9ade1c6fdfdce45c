/*
 * Adds one medication by sending the whole list, the cached records plus the new one, through
 * updateMedications, then emits success or the caught failure.
 */
package app.medications

import androidx.lifecycle.LiveDataScope
import app.api.model.health.MedicationRecord
import app.consumer.ConsumerMember
import app.medications.ui.MedicationItem
import app.state.VoidCallback
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<Unit>>.addMedicationTo(repository: MedicationsRepository, medication: MedicationItem, visitId: ConsumerMember) {
    try {
        val medicationsList: List<MedicationRecord> = repository.medications.map { it.medication }
        // The update takes the full list, so the new record is appended to the cached ones; the
        // cache itself is left unchanged here.
        val newMedicationsList: List<MedicationRecord> = medicationsList + medication.medication
        suspendCoroutine<Unit> { continuation ->
            val voidCallback = VoidCallback(continuation)
            repository.awsdkRepository.consumerManager.updateMedications(visitId, newMedicationsList, voidCallback)
        }
        emit(Result.success(Unit))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
