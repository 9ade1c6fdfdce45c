/*
 * Prepares the visit for payment selection and emits success or failure to a LiveData scope. It
 * builds a visit record only when none exists. It then either starts matchmaking or records the
 * assigned provider and posts completion. retry runs the same path again inside a new liveData
 * block.
 */
package app.paymentselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.providers.SpecialtyState.ProviderChoice as AssignedProviderSelection
import app.providers.SpecialtyState.OnDemandChoice as MatchmakingSelection
import app.state.ValidatingCallback as ValidatedContinuationCallback
import kotlin.coroutines.suspendCoroutine

/**
 * Builds the visit, then starts matchmaking or records the assigned provider.
 */
suspend fun PaymentSelectionRepository.buildVisit(scope: LiveDataScope<Result<Unit>>) {
    try {
        with(valvaTraRepository) {
            // When a record already exists, the build is skipped, so a retry reuses that record
            // instead of building another visit.
            if (visitRecord == null) {
                setVisitRecord(
                    suspendCoroutine { continuation ->
                        this@buildVisit.awsdkRepository.visitManager.buildVisit(getVisitContext(), ValidatedContinuationCallback(continuation))
                    }
                )
            }
            // For a matchmaking choice, the repository itself is passed to startMatchmaking, and
            // completionLiveData is not posted on this path.
            if (getProvider() is MatchmakingSelection) {
                this@buildVisit.awsdkRepository.visitManager.startMatchmaking(getVisitRecord(), this@buildVisit)
            } else {
                setProvider(AssignedProviderSelection(getVisitRecord().assignedProvider))
                // postValue, unlike setValue, may be called off the main thread.
                completionLiveData.postValue(Unit)
            }
        }
        scope.emit(Result.success(Unit))
    } catch (e: Throwable) {
        scope.emit(Result.failure(e))
    }
}

/**
 * Runs buildVisit again, for the retry action of the load-error snackbar.
 */
fun PaymentSelectionViewModel.retry(): LiveData<Result<Unit>> =
    liveData(coroutineContext) { paymentSelectionRepository.buildVisit(this) }
