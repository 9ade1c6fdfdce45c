/*
 * Emits one result listing providers, taken from the scheduling query when tryScheduled is set or
 * from the plain query otherwise. Any error becomes a failure result.
 */
package app.providers

import androidx.lifecycle.LiveDataScope
import java.util.Date

internal class ProvidersFetcher(
    private val repository: ProviderRepository,
    private val tryScheduled: Boolean,
    private val visitOptions: app.model.scheduling.VisitOptions?,
    private val date: Date?,
    private val search: String?,
) {
    suspend operator fun invoke(collector: LiveDataScope<Result<List<ProviderItem>>>) {
        try {
            if (tryScheduled) {
                // Only this path passes the date.
                collector.emit(Result.success(repository.getSchedulingProviders(visitOptions, date, search)))
            } else {
                collector.emit(Result.success(repository.getProviders(visitOptions, search)))
            }
        } catch (e: Throwable) {
            collector.emit(Result.failure(e))
        }
    }
}
