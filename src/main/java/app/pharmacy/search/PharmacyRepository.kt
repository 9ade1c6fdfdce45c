/*
 * Turns callback-based pharmacy manager calls from the SDK bridge into LiveData that each emit one
 * Result, suspending on each SDK callback with suspendCoroutine and running in the given coroutine
 * context. The repository also holds shared selection state, which onCompleted resets and
 * updateSelectedPharmacyFor partly clears.
 */
package app.pharmacy.search

import androidx.lifecycle.liveData
import app.disclaimer.Callback
import app.disclaimer.SdkBridge
import app.consumer.ConsumerMember
import app.model.Address
import app.model.location.ProviderLocation
import app.pharmacy.mailorder.PharmacyItem
import app.pharmacy.retail.RetailPharmacyItem
import app.state.AwaitCallback
import app.state.ValidatingCallback
import app.state.VirtualCareError
import app.state.VoidCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

class PharmacyRepository(val awsdkRepository: SdkBridge) : Callback {

    /**
     * Resets all three selection fields together, so later reads see empty lists and no selected
     * pharmacy.
     */
    override fun onCompleted() {
        shippingOptions = emptyList()
        pharmacies = emptyList()
        selectedPharmacy = null
    }

    var selectedPharmacy: PharmacyItem? = null
    var pharmacies: List<PharmacyItem> = emptyList()
    var shippingOptions: List<RetailPharmacyItem> = emptyList()

    fun getShippingAddressFor(consumer: ConsumerMember, pharmacy: ProviderLocation?, coroutineContext: CoroutineContext) = liveData<Result<Address?>>(coroutineContext) {
        try {
            // Only a known non-mail-order pharmacy skips the lookup: type "Retail" emits
            // success(null) at once, while a null pharmacy or a "MailOrder" one queries the SDK
            // for the address.
            if (pharmacy != null && pharmacy.type != "MailOrder") {
                emit(Result.success(null))
            } else {
                val address = suspendCoroutine<Address> { continuation ->
                    awsdkRepository.getConsumerPharmacyManager()
                        .getShippingAddress(consumer, AwaitCallback(continuation))
                }
                emit(Result.success(address))
            }
        } catch (ex: Throwable) {
            // Any throwable that is not a VirtualCareError is emitted as a failure, and
            // return@liveData ends the block so the sdkReason check below never runs for it.
            val pharmacyError = ex as? VirtualCareError ?: run {
                emit(Result.failure(ex))
                return@liveData
            }
            // A missing member shipping address is not treated as an error; it becomes
            // success(null), the same result a retail pharmacy gets.
            when (pharmacyError.sdkReason) {
                "MEMBER_SHIPPING_ADDRESS_NOT_FOUND" -> emit(Result.success(null))
                else -> emit(Result.failure(ex))
            }
        }
    }

    fun updateSelectedPharmacyFor(consumer: ConsumerMember, pharmacy: ProviderLocation, coroutineContext: CoroutineContext) = liveData<Result<Unit>>(coroutineContext) {
        try {
            suspendCoroutine<Unit> { continuation ->
                awsdkRepository.getConsumerPharmacyManager()
                    .updateConsumerPharmacy(consumer, pharmacy, VoidCallback(continuation))
            }
            // The SDK update must succeed before this runs, so the selection is only cleared after
            // a retail pharmacy is saved; any other type leaves selectedPharmacy unchanged.
            if (pharmacy.type == "Retail") {
                selectedPharmacy = null
            }
            emit(Result.success(Unit))
        } catch (ex: Throwable) {
            emit(Result.failure(ex))
        }
    }

    fun updateShippingAddressFor(consumer: ConsumerMember, address: Address, coroutineContext: CoroutineContext) = liveData<Result<Unit>>(coroutineContext) {
        try {
            suspendCoroutine<Unit> { continuation ->
                awsdkRepository.getConsumerPharmacyManager()
                    .updateShippingAddress(consumer, address, ValidatingCallback(continuation))
            }
            emit(Result.success(Unit))
        } catch (ex: Throwable) {
            emit(Result.failure(ex))
        }
    }

}
