/*
 * Deletes an attached image's health document record through the SDK bridge, then drops it from
 * the shared attachedImages list, and publishes one Result through a LiveData that runs on the
 * given coroutine context.
 */
package app.triage.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.consumer.ConsumerMember
import app.disclaimer.SdkBridge
import app.state.VoidCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

class AttachImageRepository(val awsdkRepository: SdkBridge) {

  val attachedImages = mutableListOf<AttachedImage>()

  fun removeImage(consumer: ConsumerMember, coroutineContext: CoroutineContext, image: AttachedImage): LiveData<Result<Unit>> = liveData(context = coroutineContext) {
    try {
      suspendCoroutine<Unit> { cont ->
        awsdkRepository.consumerManager.removeHealthDocumentRecord(consumer, image.documentRecord, VoidCallback(cont))
      }
      // This line is reached only if the suspended call resumed without throwing, so a failed
      // removal keeps the image listed.
      attachedImages.remove(image)
      emit(Result.success(Unit))
    } catch (e: Throwable) {
      emit(Result.failure(e))
    }

  }


}
