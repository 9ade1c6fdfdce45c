/*
 * Emits whether the on-demand specialty path is available for the given visit options. It suspends
 * on the callback-based specialty lookup by wrapping the continuation in AwaitCallback.
 */
package app.providers

import app.state.AwaitCallback
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.suspendCoroutine

internal class SpecialtyEnabledChecker(
    private val repository: ProviderRepository,
    private val visitOptions: app.model.scheduling.VisitOptions?,
) {
    suspend operator fun invoke(collector: LiveDataScope<Boolean>) {
        // Without visit options there is nothing to query, so it emits false and returns early.
        val options = visitOptions ?: run {
            collector.emit(false)
            return
        }

        try {
            val list = suspendCoroutine<List<app.model.scheduling.CategoryItem>> { continuation ->
                repository.awsdkRepository.practiceProvidersManager
                    .getOnDemandSpecialties(
                        repository.awsdkRepository.consumer,
                        options,
                        null,
                        AwaitCallback(continuation),
                    )
            }
            // Enabled only when exactly one specialty is offered; it is remembered for the intake.
            if (list.size == 1) {
                repository.lastRequest = list.first()
                collector.emit(true)
            } else {
                collector.emit(false)
            }
        } catch (e: Throwable) {
            // Lookup errors emit false rather than a failure, so callers see only yes or no.
            // lastRequest keeps its earlier value in this case and whenever the count is not one.
            collector.emit(false)
        }
    }
}
