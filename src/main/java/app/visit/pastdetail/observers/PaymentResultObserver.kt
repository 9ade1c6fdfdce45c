/*
 * Shows the payment result for a past visit on the detail screen. On success it stores the
 * provider info on the fragment, fades in the content layout over 600 ms and binds a model holding
 * the formatted amount and a charge line. On failure it shows the error in a snackbar on the
 * binding's root.
 */
package app.visit.pastdetail.observers

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.care.listeners.showErrorMessageSnackBar
import app.visit.VisitPayment
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail.PastVisitDetailFragment

class PaymentResultObserver(
    private val fragment: PastVisitDetailFragment
) : Observer<Result<VisitPayment>> {
    override fun onChanged(visitReportDetailResult: Result<VisitPayment>) {
        visitReportDetailResult.getOrNull()?.let { visitReportDetail ->
            fragment.getBinding().contentLayout.run {
                visibility = View.VISIBLE
                fragment.reportFileStore = visitReportDetail.assignedProviderInfo
                // The transition starts before the changes below so that the fade animates them.
                // It is scoped to the root's parent and targets only this content layout.
                TransitionManager.beginDelayedTransition(fragment.getBinding().root.parent as ViewGroup,
                    Fade().apply {
                        duration = 600L
                        addTarget(this@run)
                    })
                visibility = View.VISIBLE
                // A null or empty payment type picks the not-charged text, so the charge line is
                // never formatted with a blank value.
                val chargedToText: String = if (!visitReportDetail.paymentType.isNullOrEmpty()) {
                    fragment.getString(R.string.charged_to_text, visitReportDetail.paymentType)
                } else {
                    fragment.getString(R.string.card_not_charged)
                }

                fragment.getBinding().details = PastVisitPaymentModel(
                    fragment.getString(
                        R.string.payment_amount,
                        visitReportDetail.paymentAmount
                    ),
                    chargedToText
                )
            }
        } ?: visitReportDetailResult.exceptionOrNull()?.run {
            // This runs only on failure. The success branch's let returns Unit, which is never
            // null, so the elvis falls through only when getOrNull gives null.
            fragment.requireActivity().showErrorMessageSnackBar(
                fragment.getBinding().root,
                this
            )
        }
    }

}
