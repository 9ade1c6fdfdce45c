/*
 * Builds the observer for the welcome initialization result. It dismisses progress and marks the
 * state initialized. A failure hides the account buttons and shows the error, and a success
 * records the launch deep link and picks which login buttons to show.
 */
package app.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import app.care.listeners.showErrorMessageSnackBar
import org.melvirio.virtualcare.welcome.WelcomeActivity

internal fun WelcomeObserver(welcomeActivity: WelcomeActivity): Observer<Result<Unit>> {
    return Observer { result ->
        welcomeActivity.progressController.dismiss()
        // The flag is set whenever it is not already true, so both false and null become true.
        welcomeActivity.stateViewModel.value.isInitialized.apply { if (true != get()) set(true) }
        val binding = welcomeActivity.binding
        result.exceptionOrNull()?.let { exception ->
            binding.createAccountButton.visibility = View.GONE
            binding.loginButton.visibility = View.GONE
            welcomeActivity.showErrorMessageSnackBar(binding.root, exception, -1)
        } ?: run {
            // Remember the deep link the activity was launched with
            val launchUri = welcomeActivity.intent.data
            val repository = welcomeActivity.welcomeViewModel.repository
            if (launchUri != null) {
                // Storing launchUri here lets initializeForAGuest use it later.
                repository.launchUri = launchUri
                repository.delegate.updateLaunchParams(launchUri)
            }
            val connectivityManager = welcomeActivity.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork requires API 23 (M); older devices fall back to
            // activeNetworkInfo.
            val isNetworkConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.activeNetwork != null
            } else {
                connectivityManager.activeNetworkInfo?.isConnected == true
            }
            // With video invitations enabled, only the guest button is made visible and the
            // account buttons keep their current visibility. Otherwise both account buttons follow
            // connectivity, so with no active network both are hidden.
            if (welcomeActivity.welcomeViewModel.repository.delegate.isVideoInvitationEnabled()) {
                binding.guestLoginButton.visibility = View.VISIBLE
            } else {
                binding.createAccountButton.visibility = if (isNetworkConnected) View.VISIBLE else View.GONE
                binding.loginButton.visibility = if (isNetworkConnected) View.VISIBLE else View.GONE
            }
        }
    }
}
