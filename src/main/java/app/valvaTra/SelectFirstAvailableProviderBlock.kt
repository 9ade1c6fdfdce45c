package app.valvaTra

import androidx.lifecycle.LiveDataScope
import app.api.service.ResponseCallback
import app.care.listeners.fromSdkError
import app.model.ErrorResponse
import app.model.scheduling.CategoryItem
import app.visit.ProviderSelection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Asks the SDK for a speed-pass engagement of the consumer in the on-demand specialty, with no
 * provider chosen, and emits it, or null when there is none.
 */
class SelectFirstAvailableProviderBlock(
    private val speedPassRepository: VisitRepositories,
    private val onDemandSpecialty: CategoryItem?,
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<ProviderSelection?>>) {
        try {
            val speedPass = suspendCoroutine<ProviderSelection?> { cont ->
                speedPassRepository.awsdkRepository.visitManager.getSpeedPassEligibleEngagement(
                    speedPassRepository.awsdkRepository.consumer,
                    onDemandSpecialty,
                    null,
                    object : ResponseCallback<ProviderSelection, ErrorResponse> {
                        override fun onResponse(response: ProviderSelection?, error: ErrorResponse?) {
                            if (error != null) {
                                cont.resumeWithException(fromSdkError(error))
                            } else {
                                cont.resume(response)
                            }
                        }

                        override fun onFailure(throwable: Throwable) {
                            cont.resumeWithException(throwable)
                        }
                    }
                )
            }
            scope.emit(Result.success(speedPass))
        } catch (t: Throwable) {
            scope.emit(Result.failure(t))
        }
    }
}
