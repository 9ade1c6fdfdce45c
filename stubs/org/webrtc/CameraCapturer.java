/*
 * Stand-in for org.webrtc (not served; no media): the camera capturer both enumerators hand out.
 * It opens and closes the named camera as far as the events and the video source see it, and
 * switches through the enumerator's cameras; it captures no frames.
 */
package org.webrtc;

import android.content.Context;

import java.util.Arrays;

class CameraCapturer implements CameraVideoCapturer {

    private final CameraEnumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String cameraName;
    private CapturerObserver capturerObserver;
    private boolean capturing;
    private boolean disposed;

    CameraCapturer(CameraEnumerator enumerator, String cameraName, CameraEventsHandler eventsHandler) {
        this.enumerator = enumerator;
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    /**
     * The helper and context are ignored, and only the observer is kept.
     */
    @Override
    public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (disposed) {
            throw new IllegalStateException("capturer is disposed");
        }
        if (capturerObserver == null) {
            throw new IllegalStateException("startCapture called before initialize");
        }
        if (capturing) {
            return;
        }
        if (!Arrays.asList(enumerator.getDeviceNames()).contains(cameraName)) {
            capturerObserver.onCapturerStarted(false);
            eventsHandler.onCameraError("Camera " + cameraName + " is not available");
            return;
        }
        Logging.d("CameraCapturer", "open " + cameraName + " " + width + "x" + height + "@" + framerate);
        // onFirstFrameAvailable, which WebRTC sends after the first frame, never fires here.
        eventsHandler.onCameraOpening(cameraName);
        capturing = true;
        capturerObserver.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() {
        if (capturing) {
            capturing = false;
            capturerObserver.onCapturerStopped();
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler) {
        // Unlike WebRTC, which reports an error when the camera is not running, this switches even
        // while stopped.
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            }
            return;
        }
        int index = Arrays.asList(names).indexOf(cameraName);
        cameraName = names[(index + 1) % names.length];
        if (capturing) {
            eventsHandler.onCameraClosed();
            eventsHandler.onCameraOpening(cameraName);
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
        }
    }

    @Override
    public synchronized void dispose() {
        stopCapture();
        disposed = true;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
