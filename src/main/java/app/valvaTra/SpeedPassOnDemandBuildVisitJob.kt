/*
 * Does the same visit build as the provider-based job, but for an on-demand speciality. A null
 * speciality fails at once without calling the SDK. Otherwise the built visit, the consumer and an
 * OnDemandChoice are stored in the shared repository and ready is set. Either success or the
 * caught error is emitted to the LiveData scope.
 */
package app.valvaTra

import androidx.lifecycle.LiveDataScope
import app.model.scheduling.CategoryItem
import app.providers.SpecialtyState
import app.state.ValidatingCallback
import app.state.VirtualCareError
import app.visit.ProviderSelection
import app.visit.VisitDetails
import kotlin.coroutines.suspendCoroutine

class SpeedPassOnDemandBuildVisitJob(
    private val speedPassRepository: VisitRepositories,
    private val speciality: CategoryItem?,
    private val speedPass: ProviderSelection,
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<Unit>>) {
        // This check sits before the try block, so no visit is built and no repository field
        // changes for a missing speciality.
        if (speciality == null) {
            scope.emit(Result.failure(VirtualCareError("Invalid On Demand Speciality")))
            return
        }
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
            target.setProvider(SpecialtyState.OnDemandChoice(speciality))
            target.ready = true
            scope.emit(Result.success(Unit))
        } catch (t: Throwable) {
            scope.emit(Result.failure(t))
        }
    }
}
