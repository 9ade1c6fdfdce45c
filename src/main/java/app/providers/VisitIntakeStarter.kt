package app.providers

import g0.o.x

internal class VisitIntakeStarter(
    private val viewModel: ProvidersViewModel,
) {
    suspend operator fun invoke(collector: x<Result<Unit>>) {
        // Without a remembered specialty in lastRequest, a failed Result is produced instead.
        viewModel.providerRepository.lastRequest?.let {
            viewModel.valvaTraRepository.update(IntakeSelection.Specialty(it))
            collector.a(Result.success(Unit))
        }
            ?: run {
                collector.a(Result.failure<Unit>(Throwable()))
            }
    }
}
