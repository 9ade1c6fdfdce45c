/*
 * Sends an EditableConsumerProfile update through the repository's callback-based updateDependent
 * call and emits one Result holding either the ConsumerMember the callback returns or the thrown
 * error.
 */
package app.dependent.repository

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.consumer.EditableConsumerProfile
import app.model.CalendarDate
import app.state.ValidatingCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

internal class UpdateDependentJob(
    private val updateRequest: EditableConsumerProfile,
    private val repository: DependentManagerRepository,
    private val firstName: String,
    private val lastName: String,
    private val phone: String,
    private val email: String,
    private val dependentInfo: CalendarDate,
    private val coroutineContext: CoroutineContext,
) {
    suspend fun invoke(emitter: LiveDataScope<Result<ConsumerMember>>) {
        try {
            // ValidatingCallback receives the continuation, so this suspends until it resumes with
            // the updated member or an exception; either outcome becomes a single emitted Result.
            val updated = suspendCoroutine<ConsumerMember> { continuation ->
                repository.awsdkConfig
                    .updateDependent(updateRequest, ValidatingCallback(continuation))
            }
            emitter.emit(Result.success(updated))
        } catch (e: Throwable) {
            emitter.emit(Result.failure(e))
        }
    }
}
