/*
 * Pairs the member's exam device from the video console. consoleOnTheQrCode walks from the waiting
 * room into the console and opens the device status fragment. From there it continues to the
 * network fragment, types a Wi-Fi name and password, and continues to the QR code fragment. The
 * tests then take three paths: decode the QR bitmap with ZXing and report its pairing code to the
 * backend, continue before any device has read the code, or leave the app until the code times
 * out. Fragments are found by tag through fragmentShows and view, and text reads a TextView as a
 * String.
 */
package org.melvirio.virtualcare.valvaTra.waitingRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.walkToTheWaitingRoom;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.BackendProbe;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taldavo.sdk.internal.belrodex.view.ConsumerVideoActivity;
import com.taldavo.sdk.internal.device.pairing.DeviceErrorFragment;
import com.taldavo.sdk.internal.device.pairing.DeviceNetworkFragment;
import com.taldavo.sdk.internal.device.pairing.DeviceQrCodeFragment;
import com.taldavo.sdk.internal.device.pairing.TytoDeviceStatusFragment;
import com.taldavo.sdk.internal.device.pairing.TytoDeviceSummaryFragment;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.RobolectricTestRunner;

/** Pairing the member's exam device from the video console, against the backend stand-in, which plays the device. */
@RunWith(RobolectricTestRunner.class)
public class DevicePairingTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    /**
     * Values the console sets from network callbacks reach its LiveData off the main thread, and
     * this rule lets LiveData accept them.
     */
    @Rule
    public final LiveDataOnAnyThread liveData = new LiveDataOnAnyThread();

    @Test
    public void theDeviceButtonShowsTheNetworkAsAQrCodeAndTheDeviceThatReadItShowsPaired() throws Exception {
        ConsumerVideoActivity video = consoleOnTheQrCode("uma@device.example");
        ImageView qr = view(video, DeviceQrCodeFragment.TAG).findViewById(R.id.tyto_qr_code_image);
        // The QR image is produced after the fragment shows, so the test waits until the ImageView
        // holds a BitmapDrawable before reading its bitmap.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        String payload = read(((BitmapDrawable) qr.getDrawable()).getBitmap());
        // The expected prefix must match exactly. It contains the text typed into the SSID and
        // password fields in consoleOnTheQrCode, so changing those inputs means changing this
        // string.
        assertTrue(payload, payload.startsWith(":V4:8::0:,,,8,HomeWifisecret12,"));
        // The pairing code is taken from the quoted pairingCode value inside the payload. The
        // payload is passed as the assertion message so that a failure shows what was decoded.
        Matcher code = Pattern.compile("\"pairingCode\":\"([^\"]+)\"").matcher(payload);
        assertTrue(payload, code.find());
        // the device reads the code and reports to the server
        assertTrue(BackendProbe.pairDevice(TestBackend.start(), code.group(1)));

        // Continuing after the backend has recorded the pairing leads to the summary fragment.
        // Closing the summary must remove both the summary and the status fragments.
        view(video, DeviceQrCodeFragment.TAG).findViewById(R.id.tyto_qr_continue_button).performClick();
        waitFor(() -> fragmentShows(video, TytoDeviceSummaryFragment.TAG));
        view(video, TytoDeviceSummaryFragment.TAG).findViewById(R.id.connectedCloseButton).performClick();
        waitFor(() -> !fragmentShows(video, TytoDeviceSummaryFragment.TAG) && !fragmentShows(video, TytoDeviceStatusFragment.TAG));
        // opened again, the device shows paired
        video.findViewById(R.id.awsdk_tyto).performClick();
        // The status fragment is reopened, and it now shows the paired headline instead of the
        // intake headline that consoleOnTheQrCode waits for.
        waitFor(() -> fragmentShows(video, TytoDeviceStatusFragment.TAG) && video.getString(R.string.awsdk_tyto_live_stream_paired_headline)
                .equals(text(view(video, TytoDeviceStatusFragment.TAG), R.id.tyto_paired_headline)));
    }

    @Test
    public void continuingBeforeTheDeviceReadTheCodeShowsPairingFailedAndLeadsBackToTheNetwork() throws Exception {
        ConsumerVideoActivity video = consoleOnTheQrCode("val@device.example");
        // Here the test waits only for some drawable, because the code is never read. Continuing
        // without a device reading it must show the general error.
        waitFor(() -> ((ImageView) view(video, DeviceQrCodeFragment.TAG).findViewById(R.id.tyto_qr_code_image)).getDrawable() != null);
        view(video, DeviceQrCodeFragment.TAG).findViewById(R.id.tyto_qr_continue_button).performClick();
        waitFor(() -> fragmentShows(video, DeviceErrorFragment.TAG));
        View error = view(video, DeviceErrorFragment.TAG);
        assertEquals(video.getString(R.string.awsdk_tyto_status_main_text_general_error), text(error, R.id.tyto_status_main_headline));
        error.findViewById(R.id.tyto_status_continue_button).performClick();
        // The error's continue button removes the error fragment and returns to the network
        // fragment.
        waitFor(() -> !fragmentShows(video, DeviceErrorFragment.TAG) && fragmentShows(video, DeviceNetworkFragment.TAG));
    }

    @Test
    public void theCodeTimingOutWhileTheAppIsAwayShowsTheTimeoutOnReturn() throws Exception {
        ConsumerVideoActivity video = consoleOnTheQrCode("wes@device.example");
        // the member leaves the app with the code on screen, for longer than the code lasts
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause and stop come first, so the activity goes through the lifecycle of leaving the
        // app. Five minutes are then run on the main looper's clock, so any delayed timeout work
        // fires while the app is away.
        instrumentation.callActivityOnPause(video);
        instrumentation.callActivityOnStop(video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        instrumentation.callActivityOnRestart(video);
        instrumentation.callActivityOnStart(video);
        instrumentation.callActivityOnResume(video);
        // After restart, start and resume, the error fragment must show the timeout text, not the
        // general error.
        waitFor(() -> fragmentShows(video, DeviceErrorFragment.TAG));
        assertEquals(video.getString(R.string.awsdk_tyto_status_main_text_timeout),
                text(view(video, DeviceErrorFragment.TAG), R.id.tyto_status_main_headline));
    }

    /**
     * From the waiting room to the console once the provider joins; there the device button opens
     * the device's status, whose continue asks for the Wi-Fi network, whose continue shows the QR code.
     */
    private static ConsumerVideoActivity consoleOnTheQrCode(String email) throws Exception {
        MainActivity main = walkToTheWaitingRoom(email);
        ConsumerVideoActivity video = WaitingRoomTest.console(main, ConsumerVideoActivity.class);
        // The end button becoming visible marks the console as ready. The device button must be
        // visible by then too.
        waitFor(() -> video.findViewById(R.id.awsdk_button_end).getVisibility() == View.VISIBLE);
        View deviceButton = video.findViewById(R.id.awsdk_tyto);
        assertEquals(View.VISIBLE, deviceButton.getVisibility());
        deviceButton.performClick();
        // The status fragment first shows the intake headline, which is the unpaired state; the
        // paired test later expects the paired headline in the same view.
        waitFor(() -> fragmentShows(video, TytoDeviceStatusFragment.TAG) && video.getString(R.string.awsdk_tyto_intake_headline_message)
                .equals(text(view(video, TytoDeviceStatusFragment.TAG), R.id.tyto_paired_headline)));
        view(video, TytoDeviceStatusFragment.TAG).findViewById(R.id.tyto_init_continue_button).performClick();
        waitFor(() -> fragmentShows(video, DeviceNetworkFragment.TAG));
        View network = view(video, DeviceNetworkFragment.TAG);
        ((TextView) network.findViewById(R.id.ssid_edit_text)).setText("HomeWifi");
        ((TextView) network.findViewById(R.id.password_edit_text)).setText("secret12");
        // Continuing with the typed network leads to the QR code fragment, which is where each
        // test starts.
        network.findViewById(R.id.continue_button).performClick();
        waitFor(() -> fragmentShows(video, DeviceQrCodeFragment.TAG));
        return video;
    }

    private static boolean fragmentShows(ConsumerVideoActivity video, String tag) {
        Fragment fragment = video.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment can be found by its tag before its view exists or after the view is gone, so
        // a fragment counts as showing only when its view is present.
        return fragment != null && fragment.getView() != null;
    }

    private static View view(ConsumerVideoActivity video, String tag) {
        // The fragment is expected to exist here: findFragmentByTag returning null would fail on
        // the call, and requireView throws if there is no view. Callers therefore use this only
        // after fragmentShows is true.
        return video.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static String text(View screen, int id) {
        // String.valueOf turns the CharSequence into a String, so it can be compared with equals
        // against resource strings.
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    /** The QR code as the device's camera reads it. */
    private static String read(Bitmap bitmap) throws Exception {
        // getPixels fills one ARGB int per pixel, row by row, with the bitmap width as the stride.
        // That is the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader. The decode
        // throws if no QR code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
