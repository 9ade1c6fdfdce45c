/*
 * Sets the legal residence on a new consumer update, waits for the SDK update, stores the returned
 * member and emits success. Any failure is emitted instead of thrown.
 */
package app.accountupdate

import androidx.lifecycle.LiveDataScope
import app.model.State as q
import app.consumer.ConsumerMember as f

internal class UpdateLegalResidenceBlock(
        private val repository: UpdateAccountInfoRepository,
        private val residence: q) {

    suspend fun updateLegalResidence(scope: LiveDataScope<Result<Unit>>) {
        try {
            val update = repository.awsdkRepository.getNewConsumerUpdate()
            update.setLegalResidence(residence)
            val result: f = repository.awaitConsumerUpdate(update)
            repository.awsdkRepository.setConsumer(result)
            // The result goes to the caller's LiveData scope, not to the repository's
            // updateResult.
            scope.emit(Result.success(Unit))
        } catch (t: Throwable) {
            scope.emit(Result.failure(t))
        }
    }
}
