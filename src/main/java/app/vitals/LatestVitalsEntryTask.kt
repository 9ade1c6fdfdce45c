/*
 * Fetches the member's latest vital signs and emits them into a LiveData scope as a Result.
 * AwaitCallback turns the callback-based getVitals call into a suspension, and any thrown error is
 * emitted as a failure.
 */
package app.vitals

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.state.AwaitCallback
import app.visit.VitalSigns
import kotlin.coroutines.suspendCoroutine

internal class LatestVitalsEntryTask(
   private val repository: VitalsRepository,
   private val visit: ConsumerMember
) {
   suspend operator fun invoke(
      collector: LiveDataScope<Result<VitalSigns>>
   ) {
      try {
         val vitals = suspendCoroutine<VitalSigns> { continuation ->
            repository.repository.consumerManager.getVitals(
               visit,
               null,
               AwaitCallback(continuation)
            )
         }
         collector.emit(Result.success(vitals))
      } catch (cause: Throwable) {
         collector.emit(Result.failure(cause))
      }
   }
}
