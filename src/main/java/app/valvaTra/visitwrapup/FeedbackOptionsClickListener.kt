/*
 * Opens a single-choice dialog of the feedback question's response options when the question field
 * is clicked. The option matching the field's current text is preselected. Confirming a choice
 * stores it as the question's answer, marks ratings as pending, copies the choice into the field
 * and clears the field's error state.
 */
package app.valvaTra.visitwrapup

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.valvaTra.visitWrapUp.VisitWrapUpFragment
import org.melvirio.virtualcare.util.VirtualCareEditText

/*
 * Click listener on the question edit view that lets the user pick one of the feedback response options
 * */
class FeedbackOptionsClickListener(
    private val editText: VirtualCareEditText,
    private val fragment: VisitWrapUpFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val responseOptions: Array<String> =
            fragment.getViewModel().visitWrapUpRepository.visitSummary.consumerFeedbackQuestion.responseOptions.toTypedArray()
        // indexOf gives -1 when the text matches no option, for example an empty field, and the
        // dialog then shows nothing checked. x then holds the most recently tapped index until OK
        // is pressed.
        var x = responseOptions.indexOf(editText.text.toString())
        val builder: AlertDialog.Builder = AlertDialog.Builder(editText.context)
        builder.setTitle(fragment.getString(R.string.selectOption))
            .setSingleChoiceItems(responseOptions, x) { _: DialogInterface?, num: Int ->
                x = num
            }
            .setPositiveButton(fragment.getString(android.R.string.ok)) { dialog: DialogInterface, _: Int ->
                // nothing has been selected yet
                if (x < 0) {
                    dialog.dismiss()
                    return@setPositiveButton
                }
                // x is in range here because it is either the preselected match or an index the
                // dialog reported.
                val value: String = responseOptions[x]
                fragment.getViewModel().ratingsPending = true
                // The repository's question object holds the answer, and the field text only
                // mirrors it.
                fragment.getViewModel().visitWrapUpRepository.visitSummary.consumerFeedbackQuestion.setQuestionAnswer(
                    value
                )
                editText.setText(value)
                editText.resetErrorState()
                dialog.dismiss()
            }
            .setNegativeButton(fragment.getString(R.string.cancel), null)
            .show()
    }
}
