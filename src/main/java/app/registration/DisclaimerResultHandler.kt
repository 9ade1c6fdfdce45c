/*
 * Shows the fetched disclaimer or its error. On success it inflates a WebView from the dialog
 * layout, loads the HTML and shows it in an AlertDialog whose OK button does nothing extra. On
 * failure it shows the error in a snackbar over the activity's root view.
 */
package app.registration

import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.care.listeners.showErrorMessageSnackBar
import org.melvirio.virtualcare.registration.RegistrationActivity
import org.melvirio.android.ascn.onlinecare.R

class DisclaimerResultHandler(private val activity: RegistrationActivity) : ((Result<String>) -> Unit) {

    override fun invoke(result: Result<String>) {
        // delegate.dismiss runs before either branch and again inside each one.
        activity.delegate.dismiss()
        val e: Throwable? = result.exceptionOrNull()
        if(e == null) {
            // getOrThrow cannot throw here because exceptionOrNull returned null.
            val disclaimer: String = result.getOrThrow()
            activity.delegate.dismiss()
            val webView: WebView = activity.layoutInflater.inflate(R.layout.dialog_disclaimer, null) as WebView
            // The charset in the MIME type and the encoding argument make non-ASCII text in the
            // HTML decode as UTF-8.
            webView.loadData(disclaimer, "text/html;charset=UTF-8", "UTF-8")
            with(AlertDialog.Builder(activity)) {
                setView(webView)
                setPositiveButton(activity.getString(R.string.awsdk_video_error_ok), NoOpClickListener.instance)
                show()
            }
        } else {
            activity.delegate.dismiss()
            activity.showErrorMessageSnackBar(activity.binding.root, e)
        }
    }
}
