/*
 * Shows styled error snackbars and reports errors to analytics. The Throwable overload converts
 * the error with fromThrowable, sends a 401 to WelcomeActivity and otherwise reports it. The
 * string overloads for Activity and Fragment report a VirtualCareError with code -1. All three
 * paths show a snackbar only while a network is active. fromSdkError maps an SDK ErrorResponse
 * into the same VirtualCareError shape.
 */
@file:JvmName("ErrorSnackbars")

package app.care.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.valvaTra.getAnalyticsManager
import app.state.VirtualCareError
import com.google.android.material.snackbar.Snackbar
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.welcome.WelcomeActivity

// Utility functions for generic snackbars with error feedback to the user when an API
// call returns an error.

fun createStyledSnackbar(
	view: View,
	message: String,
	duration: Int
): Snackbar {

	return Snackbar.make(view, message, duration).apply {
		// setMargins takes raw pixels, so this gives 12 px on the left, top and right and 40 px at
		// the bottom. The params are assigned back so the snackbar view picks them up.
		val params = this.view.layoutParams as ViewGroup.MarginLayoutParams
		params.setMargins(12, 12, 12, 40)
		this.view.layoutParams = params

		(this.view.findViewById<View>(R.id.snackbar_text) as TextView).setCompoundDrawablePadding(
			view.context.resources.getDimensionPixelOffset(R.dimen.ads_space_12)
		)
	}
}

/**
 * The default duration 0 equals Snackbar.LENGTH_LONG; -1 would be LENGTH_SHORT.
 */
fun Activity.showErrorMessageSnackBar(
	view: View,
	error: Throwable,
	duration: Int = 0
) = with(fromThrowable(error)) {
	// A 401 skips both the analytics report and the snackbar, and closes this activity after
	// launching the welcome screen.
	if (errorCode == 401) {
		startActivity(Intent(this@showErrorMessageSnackBar, WelcomeActivity::class.java))
		finish()
	} else {
		this@showErrorMessageSnackBar.getAnalyticsManager().reportError(this)
        val networkConnectivityManager =
            this@showErrorMessageSnackBar.applicationContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

		// activeNetwork needs API 23. Older devices fall back to activeNetworkInfo.
		val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			networkConnectivityManager.activeNetwork != null
		} else {
			networkConnectivityManager.activeNetworkInfo?.isConnected == true
		}
		// Without an active network nothing is shown, even though the error has already been
		// reported above.
		if (isConnected) {
			// A null message on the converted error falls back to the genericError string.
			createStyledSnackbar(
				view,
				message ?: getString(R.string.genericError),
				duration
			).show()
		}
	}
}

fun Fragment.showErrorMessageSnackBar(
	view: View,
	errorMessage: String,
	duration: Int = 0
) {

    // Reporting runs before the connectivity check, so the error is logged even when offline.
    this.getAnalyticsManager().reportError(
        VirtualCareError(
            -1,
            null,
            errorMessage,
            null
        )
    )

    val networkConnectivityManager =
        requireContext().applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

	val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		networkConnectivityManager.activeNetwork != null
	} else {
		networkConnectivityManager.activeNetworkInfo?.isConnected == true
	}
	if (isConnected) {
		createStyledSnackbar(
			view,
			errorMessage,
			duration
		).show()
	}
}

fun Activity.showErrorMessageSnackBar(
	view: View,
	errorMessage: String,
	duration: Int = 0
) {
	// Same flow as the Fragment overload, but it resolves the connectivity service from this
	// activity's application context.
	this.getAnalyticsManager().reportError(
		VirtualCareError(
			-1,
			null,
			errorMessage,
			null
		)
	)

	val networkConnectivityManager =
		this.applicationContext.getSystemService(
			Context.CONNECTIVITY_SERVICE
		) as ConnectivityManager

	val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		networkConnectivityManager.activeNetwork != null
	} else {
		networkConnectivityManager.activeNetworkInfo?.isConnected == true
	}

	if (isConnected) {
		createStyledSnackbar(
			view,
			errorMessage,
			duration
		).show()
	}
}

/**
 * A VirtualCareError passes through unchanged. Any other Throwable is wrapped with code -1, its
 * cause as a string, and its message and localized message.
 */
fun fromThrowable(t: Throwable): VirtualCareError {
	return t as? VirtualCareError ?: VirtualCareError(
		-1,
		t.cause?.toString(), t.message, t.localizedMessage
	)
}

/**
 * When sdkResponseSuggestion is null, both the message and description fields become null, while
 * the HTTP code and reason are kept.
 */
fun fromSdkError(error: app.model.ErrorResponse): VirtualCareError {
	return VirtualCareError(
		error.httpResponseCode,
		error.sdkErrorReason,
		error.sdkResponseSuggestion?.title,
		error.sdkResponseSuggestion?.description
	)
}
