/*
 * Builds a card payment request from the constructor's card and address fields, submits it to the
 * payment service on the IO dispatcher, and publishes the outcome in the view model's mutable
 * state. invoke must run in a coroutine and suspends until the service callback resumes it. It
 * then sets Success, or sets Failure for a VirtualCareError or ValidationError, and lets other
 * exceptions propagate.
 */
package app.addcreditcard

import app.state.Result
import app.state.ValidatingCallback
import app.state.ValidationError
import app.state.VirtualCareError
import com.taldavo.sdk.entity.billing.PaymentMethod
import app.model.State as q
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class AddPaymentInfoFlow(
    private val viewModel: PaymentViewModel,
    private val cardName: String,
    private val cardNumber: String,
    private val securityCode: String,
    private val expiryMonth: Int,
    private val expiryYear: Int,
    private val useBillingAddress: Boolean,
    private val addressLine1: String?,
    private val addressLine2: String?,
    private val zipCode: String?,
    private val city: String?,
    private val stateCode: q?
) {

    suspend operator fun invoke() {
        try {
            withContext(viewModel.dispatcherProvider.ioDispatcher) {
                val paymentManagerRepo = viewModel.paymentManagerRepository
                var address = paymentManagerRepo.awsdkRepository.consumer.address
                val paymentReq = paymentManagerRepo.paymentService.getNewCreatePaymentRequest(paymentManagerRepo.awsdkRepository.consumer)

                paymentReq.nameOnCard = cardName
                paymentReq.creditCardNumber = cardNumber
                paymentReq.creditCardSecCode = securityCode
                paymentReq.creditCardMonth = expiryMonth
                paymentReq.creditCardYear = expiryYear
                zipCode?.let { paymentReq.creditCardZip = it }
                // A fresh address is built from the form fields when the user opts out of the
                // billing address or the consumer has none. Null form fields are left unset.
                if (!useBillingAddress || address == null) {
                    address = paymentManagerRepo.awsdkRepository.getNewAddress()
                    addressLine1?.let { address.setAddress1(it) }
                    addressLine2?.let { address.setAddress2(it) }
                    zipCode?.let { address.setZipCode(it) }
                    city?.let { address.setCity(it) }
                    stateCode?.let { address.setState(it) }
                }
                paymentReq.setAddress(address)

                // Suspends until the callback wrapping cont resumes it. The returned PaymentMethod
                // is discarded.
                suspendCoroutine<PaymentMethod> { cont ->
                    paymentManagerRepo.paymentService.updatePaymentMethod(paymentReq, ValidatingCallback(cont))
                }
            }
            // Runs only after the IO block finishes, so the state is set back on the caller's
            // context.
            viewModel.mutableState.value = Result.Success<Any>()
        } catch (e: VirtualCareError) {
            viewModel.mutableState.value = Result.Failure(e)
        } catch (e: ValidationError) {
            viewModel.mutableState.value = Result.Failure(e)
        }
    }
}
