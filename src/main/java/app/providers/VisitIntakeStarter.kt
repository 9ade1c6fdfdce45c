package app.providers

import androidx.lifecycle.LiveDataScope

internal class VisitIntakeStarter(
    private val viewModel: ProvidersViewModel,
) {
    suspend operator fun invoke(collector: LiveDataScope<Result<Unit>>) {
        // Without a remembered specialty in lastRequest, a failed Result is produced instead.
        viewModel.providerRepository.lastRequest?.let {
            viewModel.valvaTraRepository.update(IntakeSelection.Specialty(it))
            collector.emit(Result.success(Unit))
        }
            ?: run {
                collector.emit(Result.failure<Unit>(Throwable()))
            }
    }
}
