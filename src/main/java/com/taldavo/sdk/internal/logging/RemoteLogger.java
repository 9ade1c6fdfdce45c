package com.taldavo.sdk.internal.logging;

/**
 * Receives the video console's event lines for the visit's remote log. The console forwards each
 * line to the server; the conference classes only hand lines over.
 */
public interface RemoteLogger {

    void log(String message);
}
