package rtc.egl;

import org.webrtc.EglBase;

/**
 * Holds the EGL context that the conference view's renderers and the WebRTC player share. It is
 * created on first use and kept for the life of the process.
 */
public class EglBaseProvider {

    private static EglBase eglBase;

    public static synchronized EglBase getEglBase() {
        if (eglBase == null) {
            eglBase = EglBase.create();
        }
        return eglBase;
    }
}
