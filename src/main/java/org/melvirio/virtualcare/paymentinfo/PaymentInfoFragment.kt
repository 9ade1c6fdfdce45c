/*
 * Shows the user's stored payment card, or an add-payment control when no card can be shown.
 * onViewCreated starts loading the card through the view model, shows a loading dialog and
 * disables the injected toggle flag. The result arrives through the view model's state LiveData.
 * handleCreditCardInfo then dismisses the dialog, re-enables the flag and switches which of the
 * two views is visible. Both views share one click listener.
 */
package org.melvirio.virtualcare.paymentinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.taldavo.sdk.entity.billing.PaymentMethod
import kotlinx.coroutines.launch
import org.melvirio.android.ascn.onlinecare.R
import app.disclaimer.ToggleFlag
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getAnalyticsManager
import app.valvaTra.getCardImageReference
import app.valvaTra.showLoadingDialog
import app.valvaTra.showMessage
import app.valvaTra.updateToolbarState
import app.ui.binding.PaymentMethodBinding as FragmentPaymentInfoBinding
import app.payment.AddCreditCardClickListener
import app.payment.PaymentViewModel
import app.payment.getStoredCreditCardInfo
import app.state.VirtualCareError
import app.state.Result as VirtualCareResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentInfoFragment : Fragment() {
    private val viewModel: PaymentViewModel by viewModel()
    private val handler: ToggleFlag by inject()
    /**
     * Assigned in onCreateView, and every later method reads it, so none of them may run before
     * that.
     */
    private lateinit var binding: FragmentPaymentInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentInfoBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Lets data-binding expressions in the layout observe LiveData against this fragment's
            // lifecycle.
            lifecycleOwner = this@PaymentInfoFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // call method on viewmodel
        with(viewModel) {
            // Runs in viewModelScope, so the load continues across view recreation and ends only
            // when the view model is cleared.
            viewModelScope.launch {
                getStoredCreditCardInfo()
            }
        }
        showLoadingDialog()
        handler.setEnabled(false)
        requireActivity().updateToolbarState(getString(R.string.payment), 0)
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed and the
        // binding is not updated after that.
        viewModel.state.observe(viewLifecycleOwner, Observer(::handleCreditCardInfo))
        var onClickListener = AddCreditCardClickListener(binding, this@PaymentInfoFragment)
        binding.addPaymentMethod.setOnClickListener(onClickListener)
        binding.paymentMethod.setOnClickListener(onClickListener)
    }

    private fun handleCreditCardInfo(result: VirtualCareResult) {
        dismissLoadingDialog()
        handler.setEnabled(true)
        // Dialog and flag are reset for every result before its type is checked. A Success whose
        // value is not a PaymentMethod throws ClassCastException.
        when (result) {
            is VirtualCareResult.Success<*> -> updatePaymentMethodView(true, result.value as PaymentMethod)
            is VirtualCareResult.Failure<*> -> when {
                // A failure whose error is not a VirtualCareError changes no views. Here the add
                // control is shown, and a message appears only if the error has one.
                result.error is VirtualCareError -> {
                    updatePaymentMethodView(false, null)
                    result.error.message?.let {
                        requireActivity().showMessage(it)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including when returning from another screen.
        getAnalyticsManager().logScreenView(requireActivity(), "app_view_payment_information")
    }

    /**
     * With haveMethod false, addPaymentMethod is visible and paymentMethod is gone, and with true
     * the reverse. The icon and bound card change only for a non-null paymentModel, so true with
     * null keeps the earlier card data.
     */
    fun updatePaymentMethodView(haveMethod: Boolean, paymentModel: PaymentMethod?) {
        binding.addPaymentMethod.visibility = if (!haveMethod) View.VISIBLE else View.GONE
        binding.paymentMethod.visibility = if (!haveMethod) View.GONE else View.VISIBLE
        if (paymentModel != null) {
            binding.iconImage.setImageDrawable(getCardImageReference(paymentModel.type))
            binding.setPaymentMethod(paymentModel)
        }
    }
}
