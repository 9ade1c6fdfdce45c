/*
 * Reports the error supplied at construction as a failed Result to the LiveData scope; invoke
 * emits nothing else.
 */
package app.pharmacy.mailorder

import androidx.lifecycle.LiveDataScope
import app.state.VirtualCareError

@Suppress("FunctionName", "UNUSED_PARAMETER", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class SetNewShippingAddressCoroutine(val error: VirtualCareError) {
    
    suspend fun invoke(collector: LiveDataScope<Result<Unit>>) {
        collector.emit(Result.failure(error))
    }
}
