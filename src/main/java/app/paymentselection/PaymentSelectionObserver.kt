/*
 * Reacts to each Result from the payment-selection flow by updating the fragment. On success it
 * shows either the priced screen with optional coupon entry or the deferred-billing notice. On
 * failure it either returns the user to the welcome screen or offers a retry snackbar. The retry
 * action observes the LiveData from viewModel.retry with this same observer, so every retried
 * result comes back through onChanged.
 */
package app.paymentselection

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import app.valvaTra.getAnalyticsManager
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.addValvaTraToolBar
import app.ui.binding.FormScreenBinding as FragmentPaymentSelectionBinding
import app.state.VirtualCareError as ServiceError
import app.care.listeners.createStyledSnackbar
import app.care.listeners.fromThrowable
import com.google.android.material.snackbar.Snackbar
import java.net.HttpURLConnection
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment
import org.melvirio.virtualcare.welcome.WelcomeActivity

/**
 * Handles the payment selection view state result.
 */
class PaymentSelectionObserver(
    @JvmField val fragment: PaymentSelectionFragment
) : Observer<Result<Unit>> {
    @Suppress("ComplexMethod")
    override fun onChanged(result: Result<Unit>) {
        // Runs first for both outcomes, so no result leaves the dialog showing or the service
        // control disabled.
        fragment.dismissLoadingDialog()
        fragment.service.setEnabled(true)
        val error = result.exceptionOrNull()
        if (error == null) {
            fragment.binding.let { binding ->
                if (fragment.viewModel.isCostDue()) {
                    configureValvaTraPricing(binding)
                } else {
                    fragment.addValvaTraToolBar(fragment.getString(R.string.connect_now_title))
                    binding.deferredBillingOffText.visibility = View.VISIBLE
                }
            }
        } else {
            val activity = fragment.activity
            if (activity != null) {
                val container: View = fragment.binding.root
                val retryMessage = fragment.getString(android.R.string.ok)
                // Kept as a lambda, so a new retry LiveData is requested only when the snackbar
                // action is tapped.
                val snackbarCallback = { fragment.viewModel.retry().observe(fragment.viewLifecycleOwner, this) }
                val e: ServiceError = fromThrowable(error)
                // An HTTP 401 opens WelcomeActivity and finishes this activity, with no error
                // report and no snackbar.
                if (e.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Intent(activity, WelcomeActivity::class.java).let {
                        activity.startActivity(it)
                    }
                    activity.finish()
                } else {
                    activity.getAnalyticsManager().reportError(e)
                    // Uses the generic error string when the error carries no message.
                    val message: String = e.message ?: activity.getString(R.string.genericError)
                    val snack = createStyledSnackbar(
                        view = container,
                        message = message,
                        duration = Snackbar.LENGTH_INDEFINITE
                    )
                    // With an indefinite duration, the snackbar stays until its action is used or
                    // it is dismissed.
                    snack.setAction(retryMessage) { snackbarCallback() }
                    // check for an active network connection
                    val connectivityManager: ConnectivityManager =
                        activity.applicationContext.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                    // API 23+ checks for an active network. Older versions fall back to
                    // activeNetworkInfo.
                    val connected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val activeNetwork = connectivityManager.activeNetwork
                        activeNetwork != null
                    } else {
                        connectivityManager.activeNetworkInfo?.isConnected == true
                    }
                    // With no network, the error is still reported, but no snackbar, and therefore
                    // no retry action, is shown.
                    if (connected) {
                        snack.show()
                    }
                }
            }
        }
    }

    /**
     * Shows the priced layout and title. Coupon entry is revealed only when canApplyCouponCode is
     * true; a null visitCost counts as not allowed.
     */
    private fun configureValvaTraPricing(binding: FragmentPaymentSelectionBinding) {
        fragment.addValvaTraToolBar(fragment.getString(R.string.paymentSelection))
        binding.mainScrollView.visibility = View.VISIBLE
        binding.visitCostTextView.text = fragment.viewModel.formattedVisitCost
        if (fragment.viewModel.valvaTraRepository.getVisitRecord().visitCost?.canApplyCouponCode() == true) {
            val couponBinding = fragment.binding

            couponBinding.couponCodeHeader.visibility = View.VISIBLE
            couponBinding.couponCodeLayout.visibility = View.VISIBLE
            couponBinding.applyCouponButton.visibility = View.VISIBLE
            couponBinding.applyCouponButton.setOnClickListener(
                ApplyCouponClickListener(fragment)
            )

            couponBinding.couponCode.addTextChangedListener(CouponTextWatcher(couponBinding))
        }
    }
}
