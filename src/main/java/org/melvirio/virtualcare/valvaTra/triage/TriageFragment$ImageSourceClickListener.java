/*
 * Handles the two image-source buttons of the image selector sheet: kind 0 opens a gallery picker
 * and kind 1 launches the camera, and both dismiss the sheet first. Results come back to
 * TriageFragment.onActivityResult under request codes 1809 for the gallery and 9120 for the
 * camera, which pass the URI to handleSelectedImage. The camera path stores its output URI in the
 * view model before launching, because onActivityResult reads it from there.
 */
package org.melvirio.virtualcare.valvaTra.triage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TriageFragment$ImageSourceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((BottomSheetDialog) this.dialog).dismiss();
            TriageFragment triageFragment = (TriageFragment) this.fragment;
            int requestCodeUnused = TriageFragment.REQUEST_CODE_UNUSED;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Activity activity = triageFragment.requireActivity();
            // If no app handles image capture, the sheet has already been dismissed and nothing is
            // launched.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                Context context = triageFragment.requireContext();
                Context context1 = triageFragment.requireContext();
                File cacheDir = context1.getCacheDir();
                File imagesDir = new File(cacheDir, "images");
                // The images folder under the app cache is created on demand, so the file path
                // given to FileProvider has an existing parent directory.
                if (!imagesDir.exists()) {
                    imagesDir.mkdirs();
                }
                Date date = new Date();
                // Only minutes and seconds go into the name: a capture at 14:05:09 yields
                // image-05-09.jpg.
                DateFormat format = new SimpleDateFormat("-mm-ss", Locale.US);
                Uri uri = FileProvider.getUriForFile(context, "org.melvirio.android.ascn.onlinecare.provider",
                        new File(imagesDir, "image" + format.format(date) + ".jpg"));
                // Stored before launch because the camera result is handled by reading this view
                // model field, not the returned intent.
                triageFragment.getVisitViewModel().imageUri = uri;
                intent.putExtra("output", uri);
                triageFragment.startActivityForResult(intent, 9120);
            }
            return;
        }
        ((BottomSheetDialog) this.dialog).dismiss();
        Fragment fragment = (TriageFragment) this.fragment;
        int requestCodeUnused = TriageFragment.REQUEST_CODE_UNUSED;
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // The type filter accepts any image, while the MIME_TYPES extra narrows pickers that
        // honour it to JPEG.
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg"});
        fragment.startActivityForResult(intent, 1809);
    }

    public TriageFragment$ImageSourceClickListener(int kind, Object fragment, Object dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
