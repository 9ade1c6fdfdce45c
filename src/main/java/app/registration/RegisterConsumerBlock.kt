/*
 * Enrolls a consumer through the SDK consumer manager, suspending until NetworkCallback resumes
 * the continuation. It then emits success, or the caught failure, to the LiveData scope.
 */
package app.registration

import androidx.lifecycle.LiveDataScope
import app.state.NetworkCallback
import app.api.model.enrollment.ConsumerEnrollment as b
import kotlin.coroutines.suspendCoroutine

internal class RegisterConsumerBlock(
        private val consumerRequest : b,
        private val repository : RegistrationRepository
) {

    suspend fun registerConsumer(scope : LiveDataScope<Result<Unit>>) {
        try {
            // No enrollment value is used, so the continuation is typed Unit and only completion
            // or failure matters.
            suspendCoroutine<Unit> { cont ->
                repository.awsdkRepository.consumerManager.enrollConsumer(
                        consumerRequest, NetworkCallback(cont))
            }
            scope.emit(Result.success(Unit))
        } catch (t: Throwable) {
            scope.emit(Result.failure(t))
        }
    }
}
