package app.pharmacy.search

import androidx.lifecycle.LiveDataScope
import app.model.State
import app.model.location.ProviderLocation
import app.pharmacy.retail.RetailPharmacyItem
import app.state.ValidatingCallback
import kotlin.coroutines.suspendCoroutine

/**
 * This method fetches a list of retail pharmacies matching a postcode and state and emits the result.
 * @param postcode the post code
 * @param state the potential State.
 * @param pharmacyRepository the PharmacyRepository
 */
suspend fun LiveDataScope<Result<List<RetailPharmacyItem>>>.RetailPharmaciesBySearchFetch(
    postcode: String,
    state: State?,
    pharmacyRepository: PharmacyRepository
) {
    // Failures are emitted rather than thrown, and shippingOptions keeps its earlier value.
    try {
        // Wait for API
        val retailPharmacies = suspendCoroutine<List<ProviderLocation>> { cont ->
            pharmacyRepository.awsdkRepository.consumerPharmacyManager.getPharmacies(
                "Retail", postcode, state, null, ValidatingCallback(cont)
            )
        }

        // These results replace whatever shippingOptions an earlier search stored, and that same
        // list is emitted.
        pharmacyRepository.shippingOptions = retailPharmacies.map { RetailPharmacyItem(it) }
        emit(Result.success(pharmacyRepository.shippingOptions))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
