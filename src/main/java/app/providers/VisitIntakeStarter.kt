package app.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData

internal class VisitIntakeStarter(
    private val viewModel: ProvidersFlowViewModel,
) {
    suspend operator fun invoke(collector: LiveDataScope<Result<Unit>>) {
        // Without a remembered specialty in lastRequest, a failed Result is produced instead.
        viewModel.providerRepository.lastRequest?.let {
            viewModel.valvaTraRepository.setProvider(SpecialtyState.OnDemandChoice(it))
            collector.emit(Result.success(Unit))
        }
            ?: run {
                collector.emit(Result.failure<Unit>(Throwable()))
            }
    }
}

/**
 * Starts the intake for the on-demand specialty remembered by the readiness check: a new LiveData
 * that runs VisitIntakeStarter once observed and emits its one result.
 */
fun ProvidersFlowViewModel.startVisitIntake(): LiveData<Result<Unit>> =
    liveData(coroutineContext) { VisitIntakeStarter(this@startVisitIntake)(this) }
