package app.insurance

import androidx.lifecycle.liveData
import app.state.VirtualCareError
import app.state.VoidValidatingCallback
import kotlin.coroutines.cancellation.CancellationException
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
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A network failure (code -1) or a server failure (5xx) is passed on as it is; any
            // other failure, such as the eligibility check rejecting the plan details, becomes
            // this one message.
            emit(Result.failure(if (e is VirtualCareError && (e.errorCode == -1 || e.errorCode >= 500)) e
                else VirtualCareError("The insurance could not be found. Please check that your plan, member ID, Name and DOB are accurate.")))
        }
    }
