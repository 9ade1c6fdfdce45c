/*
 * Finds the entry for providerId, loads its full provider record and estimated visit cost, and
 * emits them with the entry's dates and scheduled flag as one ProviderDetail result.
 */
package app.providers

import app.state.VirtualCareError
import androidx.lifecycle.LiveDataScope
import org.melvirio.virtualcare.providers.detail.ProviderDetail

internal class ProviderDetailFetcher(
    private val repository: ProviderRepository,
    private val providerId: String,
) {
    suspend operator fun invoke(collector: LiveDataScope<Result<ProviderDetail>>) {
        // The selected provider is used only when the id is absent from the loaded list and the
        // selected provider carries the same id.
        val item =
            repository.providers.find { it.providerId == providerId } ?: repository.selectedProvider
                ?.takeIf { it.providerId == providerId }
        if (item != null) {
            try {
                val provider = repository.getProvider(item.rawProvider)
                collector.emit(
                    Result.success(
                        ProviderDetail(
                            provider,
                            repository.getEstimatedVisitCost(provider),
                            item.availableDates,
                            item.isScheduled,
                        )
                    )
                )
            } catch (e: Throwable) {
                collector.emit(Result.failure(e))
            }
        } else {
            // An unmatched id is thrown instead of emitted, unlike load errors, which become a
            // failure result.
            throw VirtualCareError("Invalid provider selected")
        }
    }
}
