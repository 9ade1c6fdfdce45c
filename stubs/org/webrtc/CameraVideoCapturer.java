/*
 * Stand-in for org.webrtc (not served; no media): a camera capturer, its camera events and the
 * result of a camera switch.
 */
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    /**
     * Moves to the next camera the enumerator lists; the handler may be null.
     */
    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
