/*
 * Pushes the cached medication list, as it stands, through updateMedications and emits that same
 * list on success or the caught failure.
 */
package app.medications

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.medications.ui.MedicationItem
import app.state.VoidCallback
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<List<MedicationItem>>>.removeMedication(repository: MedicationsRepository, visitId: ConsumerMember) {
    try {
        suspendCoroutine<Unit> { continuation ->
            val voidCallback = VoidCallback(continuation)
            // Nothing is removed in this function; the list sent is whatever the cache holds when
            // the block runs.
            val newMedicationsList = repository.medications.map { it.medication }
            repository.awsdkRepository.consumerManager.updateMedications(visitId, newMedicationsList, voidCallback)
        }
        emit(Result.success(repository.medications.toList()))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
