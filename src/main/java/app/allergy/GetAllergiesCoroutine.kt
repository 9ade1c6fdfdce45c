/*
 * Fetches a consumer's allergies through the SDK consumer manager by suspending until its callback
 * returns. It wraps each entry, including null ones, as an AllergyItem, caches the list on the
 * repository and emits success, or emits whatever was thrown as a failure.
 */
package app.allergy

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.api.model.health.Allergy
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<List<AllergyItem>>>.getAllergiesCoroutine(
        repository: AllergiesRepository,
        consumer: ConsumerMember
) {
    try {
        // Get the allergies from the AWSDK
        val unwrappedAllergies =
                suspendCoroutine<List<Allergy?>> {
                    repository.awsdkRepository.consumerManager.getAllergies(
                            consumer, AwaitCallback(it)
                    )
                }.map { AllergyItem(it) }

        // Cache allergies in the repository
        repository.allergies = unwrappedAllergies

        // The emitted list is read back from repository.allergies after it was stored there.
        emit(Result.success(repository.allergies))
    } catch (error: Throwable) {
        emit(Result.failure(error))
    }
}
