package app.pharmacy.search

import androidx.lifecycle.LiveDataScope
import app.model.location.ProviderLocation
import app.pharmacy.retail.RetailPharmacyItem
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

/**
 * This method fetches a list of pharmacies surrounding a lat/long and emits the result.
 * @param lat the latitude
 * @param long the longitude
 * @param pharmacyRepository the PharmacyRepository
 */
suspend fun LiveDataScope<Result<List<RetailPharmacyItem>>>.NearbyPharmaciesFetch(
    lat: Float,
    long: Float,
    pharmacyRepository: PharmacyRepository
) {
    try {
        // Wait for API
        val retailPharmacies = suspendCoroutine<List<ProviderLocation>> { cont ->
            val callback = AwaitCallback(cont)
            pharmacyRepository.awsdkRepository.consumerPharmacyManager.getPharmacies(lat, long, 50, true, callback)
        }

        // This overwrites the shared shippingOptions before emitting, so the stored and emitted
        // lists are the same object. On failure the previous options are kept.
        pharmacyRepository.shippingOptions = retailPharmacies.map { RetailPharmacyItem(it) }
        emit(Result.success(pharmacyRepository.shippingOptions))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
