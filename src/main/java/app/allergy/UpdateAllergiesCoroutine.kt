/*
 * Sends only the cached allergies marked current to the SDK and emits success once the callback
 * returns, or emits the thrown error. It reads repository.allergies, which getAllergiesCoroutine
 * fills.
 */
package app.allergy

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.state.VoidCallback
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<Unit>>.updateAllergiesCoroutine(
        repository: AllergiesRepository,
        consumer: ConsumerMember
) {
    try {
        // Update the consumer's current allergies
        val updatedAllergies = repository.allergies.filter { it.isCurrent }.map { it.allergy }
        suspendCoroutine<Unit> {
            repository.awsdkRepository.consumerManager.updateAllergies(
                consumer,
                updatedAllergies,
                VoidCallback(it)
            )
        }

        emit(Result.success(Unit))
    } catch (error: Throwable) {
        emit(Result.failure(error))
    }
}
