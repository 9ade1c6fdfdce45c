package app.insurance

import androidx.lifecycle.liveData
import app.state.VirtualCareError
import app.state.VoidValidatingCallback
import kotlin.coroutines.suspendCoroutine

internal fun InsuranceRepository.updateInsurance(request: app.api.model.insurance.InsuranceSubscriptionUpdate) =
    liveData<Result<Unit>> {
        try {
            suspendCoroutine<Unit> {
                insuranceManager.updateInsuranceSubscription(
                    request,
                    VoidValidatingCallback(it)
                )
            }

            emit(Result.success(Unit))
        } catch (e: Throwable) {
            // Every failure, whatever its cause, becomes this one message; the original error is
            // dropped.
            emit(Result.failure(VirtualCareError("The insurance could not be found. Please check that your plan, member ID, Name and DOB are accurate.")))
        }
    }
