package app.providers

import g0.o.x
import java.util.Date

internal class ProvidersFetcher(
    private val repository: ProviderRepository,
    private val tryScheduled: Boolean,
    private val visitOptions: h0.b.a.f.c0.d?,
    private val date: Date?,
    private val search: String?,
) {
    suspend operator fun invoke(collector: x<Result<List<ProviderItem>>>) {
        try {
            // Only the scheduling lookup uses date. In both branches any error becomes
            // Result.failure rather than propagating.
            if (tryScheduled) {
                collector.a(Result.success(repository.getSchedulingProviders(visitOptions, date, search)))
            } else {
                collector.a(Result.success(repository.getProviders(visitOptions, search)))
            }
        } catch (e: Throwable) {
            collector.a(Result.failure(e))
        }
    }
}
