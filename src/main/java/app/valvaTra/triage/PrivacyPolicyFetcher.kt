/*
 * Loads each legal text of the visit context in turn through the SDK, skips any whose load throws,
 * and emits success with the loaded texts joined by the default ", " separator.
 */
package app.valvaTra.triage

import androidx.lifecycle.LiveDataScope
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

class PrivacyPolicyFetcher(private val viewModel: TriageViewModel) {

  suspend operator fun invoke(scope: LiveDataScope<Result<String>>) {
    val segments = mutableListOf<String>()
    viewModel.valvaTraRepository.getVisitContext().legalTexts.forEach { legalText ->
      try {
        val content = suspendCoroutine<String> { cont ->
          viewModel.awsdkRepository.awsdk.getLegalText(legalText, AwaitCallback(cont))
        }
        segments.add(content)
      } catch(e: Throwable) {
        // texts that fail to load are left out
      }
    }
    scope.emit(Result.success(segments.joinToString()))
  }
}
