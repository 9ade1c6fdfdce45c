/*
 * Emits a single successful Result carrying Unit into the caller's LiveData scope each time invoke
 * runs.
 */
package app.pharmacy.mailorder

import androidx.lifecycle.LiveDataScope

@Suppress("FunctionName", "UNUSED_PARAMETER", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class StartPharmacyUpdateCoroutine {

    suspend fun invoke(collector: LiveDataScope<Result<Unit>>) {
        collector.emit(Result.success(Unit))
    }
}
