/*
 * Drives the triage step's image attachment from start to finish. The add-image chooser's gallery
 * button launches a pick intent, and the test answers it with a small JPEG served through the
 * app's FileProvider. It then checks that one numbered row with a thumbnail appears and that the
 * backend holds the document. Tapping the row opens the preview, whose delete button returns to
 * triage and empties both the backend's document list and the on-screen list.
 */
package org.melvirio.virtualcare.valvaTra;

import static org.junit.Assert.assertEquals;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.list;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.walkToTriage;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import backend.BackendProbe;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Images of the condition attached on the visit's triage step, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConditionImagesTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aPictureFromTheGalleryIsUploadedShownPreviewedAndDeleted() throws Exception {
        MainActivity main = walkToTriage("gina@intake.example");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.addImageHolder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryButton).performClick();
        // The gallery button must start an ACTION_PICK activity for result; the captured intent is
        // reused below so the result answers that same request.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // the gallery hands back a photo by its content uri (served here by the app's file provider)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // The file sits under images in the cache directory because getUriForFile throws for a
        // path its configured roots do not cover; mkdirs comes first because FileOutputStream
        // cannot create a missing parent directory.
        File photo = new File(main.getCacheDir(), "images/rash.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 16 by 16 bitmap compressed at quality 90 gives a small but decodable JPEG for the
            // thumbnail to load.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = FileProvider.getUriForFile(main, "org.melvirio.android.ascn.onlinecare.provider", photo);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        waitFor(() -> list(main, R.id.attachedImages).getChildCount() == 1);
        // The backend lists documents by file name, so a single entry, rash.jpg, shows the upload
        // went through.
        assertEquals(Collections.singletonList("rash.jpg"), BackendProbe.healthDocuments(TestBackend.start(), "gina@intake.example"));
        assertEquals("Image 1", ((TextView) list(main, R.id.attachedImages).getChildAt(0).findViewById(R.id.imageNumber)).getText().toString());
        ImageView thumbnail = list(main, R.id.attachedImages).getChildAt(0).findViewById(R.id.image);
        // The thumbnail loads after the row appears; each poll advances the main looper by 20 ms
        // so queued image work gets to run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return thumbnail.getDrawable() != null;
        });

        list(main, R.id.attachedImages).getChildAt(0).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.imagePreviewFragment);
        waitFor(() -> main.findViewById(R.id.deleteImageButton) != null);
        main.findViewById(R.id.deleteImageButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.triageFragment);
        assertEquals(Collections.emptyList(), BackendProbe.healthDocuments(TestBackend.start(), "gina@intake.example"));
        // After navigating back, the list is looked up again on each poll and may be null until
        // triage's view is rebuilt.
        waitFor(() -> list(main, R.id.attachedImages) != null && list(main, R.id.attachedImages).getChildCount() == 0);
    }
}
