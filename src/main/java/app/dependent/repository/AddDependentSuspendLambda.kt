/*
 * Enrolls a dependent through awsdkConfig and suspends until the callback resumes the
 * continuation. It then emits the enrolled member, or any thrown error, as a Result to the
 * LiveData collector.
 */
package app.dependent.repository

import androidx.lifecycle.LiveDataScope
import app.api.model.enrollment.DependentEnrollment
import app.consumer.ConsumerMember
import app.state.ValidatingCallback
import kotlin.coroutines.suspendCoroutine

suspend fun DependentManagerRepository.addDependent(collector: LiveDataScope<Result<ConsumerMember>>,
                                                   dependentEnrollment: DependentEnrollment?) {
    try {
        val currentDependent: ConsumerMember = suspendCoroutine { continuation -> awsdkConfig.enrollDependent(dependentEnrollment, ValidatingCallback(continuation))}
        collector.emit(Result.success(currentDependent))
        // currentDependent is assigned only after a successful emit. A failed enrollment therefore
        // keeps the previous selection.
        this.currentDependent = currentDependent
    } catch (t: Throwable) {
        collector.emit(Result.failure(t))
    }
}
