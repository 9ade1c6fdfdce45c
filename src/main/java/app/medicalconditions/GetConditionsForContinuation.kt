/*
 * Fetches the member's conditions through the consumer manager, caches them on the repository as
 * ConditionItem wrappers, and emits success or the caught failure.
 */
package app.medicalconditions

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember

suspend fun LiveDataScope<Result<List<ConditionItem>>>.getConditionsFor(repository: ConditionsRepository, visitId: ConsumerMember) {
    try {
        val conditions = repository.callbackUtil.await { callback ->
            repository.awsdkRepository.consumerManager.getConditions(visitId, callback)
        }
        // The submit step later filters this cache by isCurrent.
        repository.conditions = conditions.map { condition -> ConditionItem(condition) }
        emit(Result.success(repository.conditions))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
