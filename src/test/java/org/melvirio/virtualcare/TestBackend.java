package org.melvirio.virtualcare;

import backend.TelehealthServer;
import java.io.IOException;

/**
 * One backend stand-in for all screen tests, with the app's settings pointed at it: the app builds
 * its config-file client once per process, so every test must reach the same server.
 */
public final class TestBackend {

    private static TelehealthServer server;

    private TestBackend() {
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
}
