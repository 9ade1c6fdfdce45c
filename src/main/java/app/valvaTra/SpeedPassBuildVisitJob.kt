/*
 * Builds a visit through the SDK visit manager for a chosen provider, suspending until the
 * callback answers. It then stores the visit record, the consumer and any selected provider in the
 * shared repository, and it marks that repository ready. Any thrown error is emitted as a failed
 * result instead of propagating.
 */
package app.valvaTra

import androidx.lifecycle.LiveDataScope
import app.providers.SpecialtyState
import app.state.ValidatingCallback
import app.visit.ProviderSelection
import app.visit.VisitDetails
import kotlin.coroutines.suspendCoroutine

class SpeedPassBuildVisitJob(private val speedPassRepository: VisitRepositories, private val speedPass: ProviderSelection) {
    suspend operator fun invoke(scope: LiveDataScope<Result<Unit>>) {
        try {
            val target = speedPassRepository.valvaTraRepository
            val visitDetails = suspendCoroutine<VisitDetails> {
                speedPassRepository.awsdkRepository.visitManager.buildVisit(
                    speedPass,
                    ValidatingCallback(it)
                )
            }
            target.setVisitRecord(visitDetails)
            target.setConsumer(speedPass.consumer)
            // The provider choice is written only when a provider was selected; otherwise the
            // repository's provider field keeps whatever it held before.
            speedPass.selectedProvider?.let {
                target.setProvider(SpecialtyState.ProviderChoice(it))
            }
            target.ready = true
            scope.emit(Result.success(Unit))
        } catch (t: Throwable) {
            scope.emit(Result.failure(t))
        }
    }
}
