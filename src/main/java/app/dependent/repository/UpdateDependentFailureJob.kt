/*
 * Emits one failed Result carrying a fixed VirtualCareError and makes no repository call, so each
 * invoke yields the same failure.
 */
package app.dependent.repository

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.state.VirtualCareError

internal class UpdateDependentFailureJob
{
    suspend fun invoke(emitter: LiveDataScope<Result<ConsumerMember>>)
    {
        emitter.emit(Result.failure(VirtualCareError(
            -1, "Update Dependent Failed",
            "Update Dependent Failed",
            "Could not find a matching dependent"
        )))
    }
}
