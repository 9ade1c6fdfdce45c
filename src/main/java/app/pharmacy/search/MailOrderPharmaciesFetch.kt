package app.pharmacy.search

import androidx.lifecycle.LiveDataScope
import app.model.location.ProviderLocation
import app.pharmacy.mailorder.PharmacyItem
import app.state.ValidatingCallback
import kotlin.coroutines.suspendCoroutine

/**
 * This method fetches a list of mail order pharmacies and emits the result.
 * Upon success, the result will contain the mail order pharmacies, with the preferred one first.
 * @param pharmacyRepository the PharmacyRepository
 */
suspend fun LiveDataScope<Result<List<PharmacyItem>>>.MailOrderPharmaciesFetch(pharmacyRepository: PharmacyRepository) {
    // Any error thrown while waiting or building the list is emitted as a failure instead of being
    // rethrown, and the repository's pharmacies stay as they were.
    try {
        // Wait for API
        val pharmaciesList = suspendCoroutine<List<ProviderLocation>> { cont ->
            pharmacyRepository.awsdkRepository.consumerPharmacyManager.getPharmacies("MailOrder", null, null, null, ValidatingCallback(cont))
        }

        // Create pharmacies list
        val onlinePharmacies = mutableListOf<PharmacyItem>()
        var preferred: ProviderLocation? = null

        // Separate the preferred pharmacy from the rest.
        pharmaciesList.forEach {
            when (it) {
                // Matches by equality against the selected pharmacy. With no selection nothing
                // matches, and if several entries equal it, only the last one is kept.
                pharmacyRepository.selectedPharmacy?.pharmacy -> preferred = it
                else -> onlinePharmacies.add(PharmacyItem(it, false))
            }
        }

        // Add the preferred to the head of the list if we have one.
        preferred?.let {
            // The preferred pharmacy goes first and is flagged true. For example, [A, B, C] with B
            // selected becomes [B(true), A, C].
            onlinePharmacies.add(0, PharmacyItem(it, true))
        }

        pharmacyRepository.pharmacies = onlinePharmacies
        // The repository keeps the mutable list, while observers get a copy.
        emit(Result.success(onlinePharmacies.toList()))
    } catch (e: Throwable) {
        emit(Result.failure(e))
    }
}
