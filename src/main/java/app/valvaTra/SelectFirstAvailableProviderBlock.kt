package app.valvaTra

import androidx.lifecycle.LiveDataScope
import app.model.scheduling.CategoryItem
import app.visit.ProviderSelection

/**
 * Asks the SDK for a speed-pass engagement of the consumer in the on-demand specialty, with no
 * provider chosen, and emits it, or null when there is none.
 */
class SelectFirstAvailableProviderBlock(
    private val speedPassRepository: VisitRepositories,
    private val onDemandSpecialty: CategoryItem?,
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<ProviderSelection?>>) =
        emitSpeedPass(scope, speedPassRepository, speedPassRepository.awsdkRepository.consumer, onDemandSpecialty, null)
}
