/*
 * Shows the result of a disclaimer fetch for AboutFragment. A failure shows an error snackbar on
 * the fragment's root view, and a success renders the returned HTML in a WebView inside an alert
 * dialog. The loading dialog is dismissed in both branches.
 */
package app.about

import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.care.listeners.showErrorMessageSnackBar
import app.valvaTra.dismissLoadingDialog
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.about.AboutFragment

// ktlint-disable filename
internal class DisclaimerResultHandler(val fragment: AboutFragment) : (Result<String>) -> Unit {

    override fun invoke(result: Result<String>) {
        fragment.dismissLoadingDialog()
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            fragment.dismissLoadingDialog()
            fragment.activity?.showErrorMessageSnackBar(
                fragment.binding.root, throwable
            )
        } else {
            // getOrThrow cannot throw here because the failure case was handled above.
            val nonNullResult = result.getOrThrow()
            fragment.dismissLoadingDialog()

            val layout = fragment.layoutInflater.inflate(R.layout.dialog_disclaimer, null) as WebView
            layout.loadData(nonNullResult, "text/html;charset=UTF-8", "UTF-8")
            AlertDialog.Builder(fragment.requireContext())
                .setView(layout)
                .setPositiveButton(fragment.getString(R.string.awsdk_video_error_ok), EmptyDialogClickListener.instance)
                .show()
        }
    }
}
