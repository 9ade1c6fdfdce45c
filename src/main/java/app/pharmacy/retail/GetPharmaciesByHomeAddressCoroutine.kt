/*
 * Emits a successful Result holding an empty list into the LiveData scope, so collectors receive
 * no RetailPharmacyItem entries.
 */
package app.pharmacy.retail

import androidx.lifecycle.LiveDataScope

@Suppress("FunctionName", "UNUSED_PARAMETER", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class GetPharmaciesByHomeAddressCoroutine {

    suspend fun invoke(collector: LiveDataScope<Result<List<RetailPharmacyItem>>>) {
        val value: List<RetailPharmacyItem> = emptyList()
        collector.emit(Result.success(value))
    }
}
