package app.paymentselection

import androidx.lifecycle.LiveDataScope
import app.providers.selection.AssignedProviderSelection
import app.providers.selection.MatchmakingSelection
import app.util.ValidatedContinuationCallback
import kotlin.coroutines.suspendCoroutine

/**
 * Builds the visit, then starts matchmaking or records the assigned provider.
 */
suspend fun PaymentSelectionRepository.buildVisit(scope: LiveDataScope<Result<Unit>>) {
    try {
        with(valvaTraRepository) {
            // The visit is built only once. A retry reuses the recorded visit.
            if (visitRecord == null) {
                setVisitRecord(
                    suspendCoroutine { continuation ->
                        this@buildVisit.sdk.visitManager.buildVisit(sdkVisitContext, ValidatedContinuationCallback(continuation))
                    }
                )
            }
            // Matchmaking passes this repository to the SDK. An assigned provider is recorded
            // directly and signalled through pendingResult.
            if (visitContext is MatchmakingSelection) {
                this@buildVisit.sdk.visitManager.startMatchmaking(visit, this@buildVisit)
            } else {
                setProvider(AssignedProviderSelection(visit.assignedProvider))
                pendingResult.postValue(Unit)
            }
        }
        scope.emit(Result.success(Unit))
    } catch (e: Throwable) {
        scope.emit(Result.failure(e))
    }
}
