package app.pharmacy.search

import androidx.lifecycle.LiveDataScope
import app.model.location.ProviderLocation
import app.pharmacy.retail.RetailPharmacyItem
import app.state.ValidatingCallback
import kotlin.coroutines.suspendCoroutine

/**
 * This method fetches a list of retail pharmacies matching a given name and emits the result.
 * @param name the pharmacy name that is used to searching with.
 * @param pharmacyRepository the PharmacyRepository
 */
suspend fun LiveDataScope<Result<List<RetailPharmacyItem>>>.RetailPharmaciesByNameFetch(
    name: String,
    pharmacyRepository: PharmacyRepository
) {
    // Failures are emitted rather than thrown, leaving shippingOptions unchanged.
    try {
        // Wait for API
        val retailPharmacies = suspendCoroutine<List<ProviderLocation>> { cont ->
            pharmacyRepository.awsdkRepository.consumerPharmacyManager.getPharmacies(
                "Retail", null, null, name, ValidatingCallback(cont)
            )
        }

        // Name results replace any earlier search's shippingOptions, and the stored list is the
        // one emitted.
        pharmacyRepository.shippingOptions = retailPharmacies.map { RetailPharmacyItem(it) }
        emit(Result.success(pharmacyRepository.shippingOptions))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
