/*
 * Loads the consumer's stored pharmacy through the repository's SDK bridge and emits one Result
 * into the calling LiveData scope, with success(null) when no primary pharmacy exists.
 */
package app.pharmacy.search

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.model.location.ProviderLocation
import app.pharmacy.mailorder.PharmacyItem
import app.state.AwaitCallback
import app.state.VirtualCareError
import kotlin.coroutines.suspendCoroutine

suspend fun LiveDataScope<Result<ProviderLocation?>>.fetchStoredPharmacy(pharmacyRepository: PharmacyRepository, consumerMember: ConsumerMember) {
    try {
        val storedPharmacy = suspendCoroutine<ProviderLocation> { continuation ->
            pharmacyRepository.awsdkRepository.getConsumerPharmacyManager()
                .getConsumerPharmacy(consumerMember, AwaitCallback(continuation))
        }
        // Only a mail-order result is recorded in the repository's selectedPharmacy; any other
        // type leaves the previous selection as it was.
        if (storedPharmacy.type == "MailOrder") {
            pharmacyRepository.selectedPharmacy = PharmacyItem(storedPharmacy, true)
        }
        emit(Result.success(storedPharmacy))
    } catch (ex: Throwable) {
        // A non-VirtualCareError is emitted as a failure, and the return ends the function before
        // the sdkReason check.
        val pharmacyError = ex as? VirtualCareError ?: run {
            emit(Result.failure(ex))
            return
        }
        when (pharmacyError.sdkReason) {
            "MEMBER_PRIMARY_PHARMACY_NOT_FOUND" -> emit(Result.success(null))
            else -> {
                emit(Result.failure(ex))
            }
        }
    }
}
