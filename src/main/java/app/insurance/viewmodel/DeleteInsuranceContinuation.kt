/*
 * Wraps a single suspending call that asks the view model's insurance repository to delete the
 * given subscription update.
 */
package app.insurance.viewmodel

import app.api.model.insurance.InsuranceSubscriptionUpdate

class DeleteInsuranceContinuation(
    private val viewModel: SubscriptionViewModel,
    private val insurance: InsuranceSubscriptionUpdate
) {
    suspend fun invokeSuspend() {
        viewModel.insuranceRepository.deleteInsurance(insurance)
    }
}
