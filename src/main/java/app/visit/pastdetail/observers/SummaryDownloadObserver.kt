/*
 * Saves a downloaded visit summary into a subfolder of the app cache and reveals the footer that
 * offers it. On success it copies the upload's stream into a new temp file and stores that file on
 * the fragment as tempFile. It then fades in the footer and labels it with the file size. The
 * success and failure blocks are separate checks, but a Result holds only one of the two, so just
 * one runs.
 */
package app.visit.pastdetail.observers

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.model.Upload
import app.care.listeners.showErrorMessageSnackBar
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail.PastVisitDetailFragment
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class SummaryDownloadObserver(
    private val fragment: PastVisitDetailFragment
) : Observer<Result<Upload>> {
    override fun onChanged(visitPdfResult: Result<Upload>) {
        visitPdfResult.getOrNull()?.run {
            val cacheDir = File(fragment.requireActivity().cacheDir, fragment.getString(R.string.attachment_dir_name))
            // mkdirs also creates any missing parent folders. createTempFile below needs this
            // folder to exist.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // File extension taken from the MIME type, falling back to "pdf"
            val outputFile = File.createTempFile("Visit Summary",
                "." + type.substringBefore(";", type).substringAfter("/", "pdf"), cacheDir
            )

            val fileOutputStream = FileOutputStream(outputFile)
            val bufferedOutputStream = BufferedOutputStream(fileOutputStream)


            val data = ByteArray(1024)

            var x: Int
            // Copies in 1024-byte chunks. x is the count actually read, so a short last chunk
            // writes only those bytes.
            // Closing at the end of use flushes the buffer, so the file length read below is complete.
            inputStream.use { input ->
                bufferedOutputStream.use { output ->
                    while (input.read(data).also { x = it } != -1) {
                        output.write(data, 0, x)
                    }
                }
            }
            // This is set only after both streams close, so anything reading tempFile sees the
            // complete file.
            fragment.tempFile = outputFile

            fragment.getBinding().root.apply {
                TransitionManager.beginDelayedTransition(parent as ViewGroup,
                    Fade().apply {
                        duration = 600L
                        addTarget(fragment.getBinding().footerLayout)
                    })

                fragment.getBinding().footerLayout.visibility = View.VISIBLE
                // Integer division by 1000 means a 2,500-byte file shows 2, and any file under
                // 1,000 bytes shows 0.
                fragment.getBinding().label =
                    fragment.getString(R.string.visit_summary_file_name, (fragment.tempFile.length() / 1000))
            }
        }
        visitPdfResult.exceptionOrNull()?.run {
            fragment.requireActivity().showErrorMessageSnackBar(
                fragment.getBinding().root,
                this
            )
        }
    }

}
