package org.melvirio.virtualcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import backend.TelehealthServer;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * One backend stand-in for all screen tests, with the app's settings pointed at it (the app builds
 * its config-file client once per process, so every test must reach the same server), and the
 * steps the screen tests share.
 */
public final class TestBackend {

    private static TelehealthServer server;

    private TestBackend() {
    }

    /** Starts the backend and points the settings at it before each test, clears them after. */
    public static final class Settings extends ExternalResource {
        @Override
        protected void before() throws Exception {
            start();
            // androidx FileProvider keeps each authority's roots in a static map, built from the
            // first test's temporary data directory; each test has its own
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // Material's SnackbarManager keeps the snackbar on screen in a static instance; one left
            // by an earlier test's activity would hold this test's snackbars behind it
            Class<?> snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
            java.lang.reflect.Method instance = snackbars.getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            Object manager = instance.invoke(null);
            for (String shown : new String[] {"currentSnackbar", "nextSnackbar"}) {
                java.lang.reflect.Field record = snackbars.getDeclaredField(shown);
                record.setAccessible(true);
                record.set(manager, null);
            }
        }

        @Override
        protected void after() {
            clearSettings();
        }
    }

    public static synchronized TelehealthServer start() throws IOException {
        if (server == null) {
            server = TelehealthServer.start(0, TelehealthServer.DEFAULT_API_KEY);
        }
        server.setFailSafeEnabled(false);
        System.setProperty("telehealth.sdkBaseUrl", server.baseUrl());
        System.setProperty("telehealth.sdkApiKey", TelehealthServer.DEFAULT_API_KEY);
        System.setProperty("telehealth.appConfigBaseUrl", server.baseUrl());
        return server;
    }

    public static void clearSettings() {
        System.clearProperty("telehealth.sdkBaseUrl");
        System.clearProperty("telehealth.sdkApiKey");
        System.clearProperty("telehealth.appConfigBaseUrl");
    }

    /** Enrolls a member on the backend, as the registration screen would. */
    public static void enroll(String email, String lastName, String dob, boolean acceptedDisclaimer) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(start().baseUrl() + "/restws/api/members").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString(TelehealthServer.DEFAULT_API_KEY.getBytes(StandardCharsets.UTF_8)));
        String body = "{\"email\":\"" + email + "\",\"password\":\"Secret123\",\"firstName\":\"Ann\",\"lastName\":\""
                + lastName + "\",\"dob\":\"" + dob + "\",\"acceptedMemberDisclaimer\":" + acceptedDisclaimer + "}";
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** Enrolls the member unless the backend already has that email (the backend outlives each test). */
    public static void enrollOnce(String email, String lastName, String dob, boolean acceptedDisclaimer) throws IOException {
        if (!registered(email)) {
            enroll(email, lastName, dob, acceptedDisclaimer);
        }
    }

    /** Whether the backend holds an account with this email (its member search answers 204, else 404). */
    public static boolean registered(String email) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(start().baseUrl() + "/restws/api/members/search?email="
                + java.net.URLEncoder.encode(email, "UTF-8")).openConnection();
        c.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString(TelehealthServer.DEFAULT_API_KEY.getBytes(StandardCharsets.UTF_8)));
        return c.getResponseCode() == 204;
    }

    /** The launcher screen after the SDK is initialised and its buttons show. */
    public static WelcomeActivity openWelcome() throws InterruptedException {
        return openWelcome(null);
    }

    /** The launcher screen started by this intent (a link the system hands it), or plainly when null. */
    public static WelcomeActivity openWelcome(Intent launch) throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // the system's connectivity broadcast, which the network banner fragment waits for; sent
        // again while the buttons are hidden, in case the fragment had not registered yet
        waitFor(() -> {
            if (welcome.binding.loginButton.getVisibility() == View.VISIBLE) {
                return true;
            }
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            return false;
        });
        return welcome;
    }

    /** The alert dialog on screen, or null. */
    public static AlertDialog alertDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Turns the main looper until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }
}
