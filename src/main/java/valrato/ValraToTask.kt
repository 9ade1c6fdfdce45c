/*
 * Registers the service key on the IO dispatcher, then publishes success or failure to the model's
 * disclaimer state.
 */
package valrato

import app.state.Result
import app.state.VirtualCareError
import kotlinx.coroutines.withContext

internal class ValraToTask(
   private val model: StartupViewModel,
   private val key: String
) {
   suspend operator fun invoke() {
      try {
         withContext(model.dispatchers.ioDispatcher) {
            model.awsdkRepository.registerServiceKey(key)
         }
         // This runs only after registration returns, back on the caller's context. Only
         // VirtualCareError is caught, so other exceptions propagate.
         model.mutableDisclaimer.value = Result.Success<Unit>()
      } catch (cause: VirtualCareError) {
         model.mutableDisclaimer.value = Result.Failure(cause)
      }
   }
}
