/*
 * Sends new vital signs for the member and emits success or failure into a LiveData scope. A blank
 * vitals object comes from the consumer manager, only the non-empty fields are filled in, and the
 * updateVitals callback resumes the suspension.
 */
package app.vitals

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.state.VoidValidatingCallback
import kotlin.coroutines.suspendCoroutine

internal class UpdateVitalsTask(
   private val repository: VitalsRepository,
   private val visit: ConsumerMember,
   private val systolic: String?,
   private val diastolic: String?,
   private val temperature: String?,
   private val weight: String?
) {
   suspend operator fun invoke(
      collector: LiveDataScope<Result<Unit>>
   ) {
      try {
         suspendCoroutine<Unit> { continuation ->
            val consumerService = repository.repository.consumerManager
            val vitals = repository.repository.consumerManager.newVitals
            // A null or empty string leaves that field unset. A non-numeric value such as "12a"
            // throws NumberFormatException, which the catch below emits as a failure.
            if (!systolic.isNullOrEmpty()) {
               vitals.systolic = systolic.toInt()
            }
            if (!diastolic.isNullOrEmpty()) {
               vitals.diastolic = diastolic.toInt()
            }
            if (!temperature.isNullOrEmpty()) {
               vitals.temperature = temperature.toDouble()
            }
            if (!weight.isNullOrEmpty()) {
               vitals.weight = weight.toDouble()
            }
            consumerService.updateVitals(
               visit,
               vitals,
               null,
               VoidValidatingCallback(continuation)
            )
         }
         collector.emit(Result.success(Unit))
      } catch (cause: Throwable) {
         collector.emit(Result.failure(cause))
      }
   }
}
