/*
 * Reacts to the fetched disclaimer. On success it shows the HTML in a WebView dialog: the agree
 * button continues login with the d service and the disagree button goes back. On failure it goes
 * straight to performLogin.
 */
package app.login

import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.model.EnrollmentStatus as d
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.login.LoginActivity

class DisclaimerObserver<T>(
    private val activity: LoginActivity,
    private val service: d
) : Observer<T> {

    override fun onChanged(disclaimerResult: T) {
        @Suppress("UNCHECKED_CAST")
        (disclaimerResult as Result<String>).onSuccess {
            activity.connectivityMonitor.dismiss()
            val builder = AlertDialog.Builder(activity)
            val webView = activity.layoutInflater.inflate(R.layout.dialog_disclaimer, null) as WebView
            // The success value is an HTML string, rendered with an explicit UTF-8 charset.
            webView.loadData(it, "text/html;charset=UTF-8", "UTF-8")

            builder.setView(webView)
            builder.setPositiveButton(activity.getString(R.string.i_agree), ContinueLoginClickListener(activity, service))
            builder.setNegativeButton(activity.getString(R.string.i_disagree), BackPressClickListener(activity))
            builder.show()
        }.onFailure {
            activity.performLogin()
        }
    }
}
