/*
 * Stand-in for org.webrtc (not served; no media): WebRTC's log switch. Once enabled, the
 * stand-in's own messages at or above the chosen severity go to android.util.Log.
 */
package org.webrtc;

import android.util.Log;

public class Logging {

    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static volatile Severity minSeverity = Severity.LS_NONE;

    public static void enableLogToDebugOutput(Severity severity) {
        minSeverity = severity;
    }

    static void d(String tag, String message) {
        if (Severity.LS_INFO.compareTo(minSeverity) >= 0) {
            Log.d(tag, message);
        }
    }

    static void e(String tag, String message) {
        if (Severity.LS_ERROR.compareTo(minSeverity) >= 0) {
            Log.e(tag, message);
        }
    }
}
