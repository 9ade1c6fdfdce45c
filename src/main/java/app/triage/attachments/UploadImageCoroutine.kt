/*
 * Uploads the file behind a URI as a health document for a consumer, and on success records it in
 * the repository's shared attachedImages list. invoke opens the stream and reads the MIME type,
 * fills in the SDK's new upload attachment, suspends until the callback resumes, and then emits
 * one Result into the caller's LiveData scope. fileName gives the attachment its name.
 */
package app.triage.attachments

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerForm
import app.consumer.ConsumerMember
import app.state.ValidatingCallback
import app.state.VirtualCareError
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class UploadImageCoroutine(private val repository: AttachImageRepository,
                           private val context: Context,
                           private val uri: Uri,
                           private val consumer: ConsumerMember) {
  suspend operator fun invoke(scope: LiveDataScope<Result<Unit>>) {
    val stream = context.contentResolver.openInputStream(uri)
    val type = context.contentResolver.getType(uri)

    val upload = repository.awsdkRepository.awsdk.newUploadAttachment

    // The upload needs both a stream and a type, so if either is missing, any stream that did open
    // is closed before the failure is emitted.
    if (stream == null || type == null) {
      stream?.close()
      scope.emit(Result.failure(VirtualCareError(-1, "Failed to start document upload")))
      return
    }

    upload.apply {
      setInputStream(stream)
      this.type = type
      name = uri.fileName()
    }

    try {
      val process = suspendCoroutine<ConsumerForm?> { cont ->
        repository.awsdkRepository.consumerManager.addHealthDocument(consumer,
          upload,
          ValidatingCallback(cont))
      }
      // The stored image keeps the form returned by the callback, which may be null.
      repository.attachedImages.add(AttachedImage(uri, process))
      scope.emit(Result.success(Unit))
    } catch (t: Throwable) {
      scope.emit(Result.failure(t))
    }
  }


  // Some URI schemes do not give us the name out of the box
  private fun Uri.fileName(): String {
    when (this.scheme) {
      "file" -> return this.lastPathSegment ?: ""

      "content" -> {
        this@UploadImageCoroutine.context.contentResolver.query(this, null, null, null, null)
          ?.use {
            if (it.moveToFirst()) {
              it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))?.let { displayName ->
                return displayName
              }
            }
          }
      }
    }
    // in case we got jack, fallback to a generated name
    this.path?.lastIndexOf('/')?.takeIf { it != -1 }?.let {
      return this.path?.substring(it + 1) ?: UUID.randomUUID().toString()
    } ?: return UUID.randomUUID().toString()
  }

}
