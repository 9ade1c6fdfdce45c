/*
 * Sends only the cached conditions marked current through updateConditions, suspending until the
 * VoidCallback built from the continuation resumes, then emits success or the caught failure.
 */
package app.medicalconditions

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.state.VoidCallback
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<Unit>>.submitSelectedConditions(repository: ConditionsRepository, visitId: ConsumerMember) {
    try {
        suspendCoroutine<Unit> { continuation ->
            val voidCallback = VoidCallback(continuation)
            // The selection is read from the cache filled by getConditionsFor at call time; an
            // empty cache submits an empty list.
            val selectedConditions = repository.conditions.filter { it.isCurrent }.map { it.condition }
            repository.awsdkRepository.consumerManager.updateConditions(visitId, selectedConditions, voidCallback)
        }
        emit(Result.success(Unit))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
