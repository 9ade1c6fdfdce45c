package app.valvaTra.visitwrapup

import androidx.lifecycle.LiveDataScope
import app.visit.VisitDetails as l

class CompleteVisitWrapUpCoroutine(private val repository: WrapUpRepository,
                                   private val rating: WrapUpRepository.VisitRating?,
                                   private val visit: l,
                                   private val feedbackPending: Boolean,
                                   private val feedbackData: Set<String>) {

    // keep track of what has been successfully sent
    suspend operator fun invoke(controllerRef: LiveDataScope<Result<Unit>>) {
        try {
            // send ratings, if ratings are already sent, skip
            if (!repository.ratingsEnabled && rating != null) {
                repository.submitRatings(visit, rating)
                // These flags are set only after the submit call returns. A failed send is retried
                // on the next invoke, and a sent one is skipped.
                repository.ratingsEnabled = true
            }
            // send feedback, if feedback already sent, skip
            if (!repository.feedbackEnabled && feedbackPending) {
                repository.submitVisitFeedback(visit)
                repository.feedbackEnabled = true
            }
            // send the visit summary report
            if (feedbackData.isNotEmpty()) {
                // This has no flag, so it is sent again on every invoke with non-empty data.
                repository.submitVisitSummaryReport(visit, feedbackData)
            }
            controllerRef.emit(Result.success(Unit))
        } catch (exception: Throwable) {
            controllerRef.emit(Result.failure(exception))
        }
    }
}
