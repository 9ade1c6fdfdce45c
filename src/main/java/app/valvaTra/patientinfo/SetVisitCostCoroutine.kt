/*
 * Estimates the visit cost for the chosen provider and reports the outcome through a LiveData
 * scope. invoke reads the provider state and, for a provider choice, starts a job that fetches the
 * cost on the view model's scopeContext. That job stores the cost in the repository and emits
 * success, or emits a VirtualCareError as a failure.
 */
package app.valvaTra.patientinfo

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.providers.SpecialtyState
import app.state.VirtualCareError
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetVisitCostCoroutine(private val viewModel: PatientsViewModel) {

    suspend operator fun invoke(controllerRef: LiveDataScope<Result<Unit>>) {
        val specialty = viewModel.valvaTraRepository.getProvider()
        // the cost can only be estimated once a provider has been chosen
        if (specialty is SpecialtyState.ProviderChoice) {
            val provider = specialty.provider
            // invoke returns as soon as this job is launched, so the emit comes later from the
            // job. When no provider has been chosen, nothing is emitted at all.
            viewModel.viewModelScope.launch {
                try {
                    val providerWithPrice = withContext(viewModel.scopeContext) {
                        viewModel.providersRepository.getEstimatedVisitCost(provider)
                    }
                    // Only the cost field is kept, and it is written before success is emitted.
                    viewModel.valvaTraRepository.progressWeight = providerWithPrice.cost
                    controllerRef.emit(Result.success(Unit))
                } catch (error: VirtualCareError) {
                    controllerRef.emit(Result.failure(error))
                }
            }
        }
    }
}
