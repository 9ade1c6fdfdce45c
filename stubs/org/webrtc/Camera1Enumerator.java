/*
 * Stand-in for org.webrtc (not served; no media): lists the cameras of the android.hardware.Camera
 * API, named as WebRTC names them.
 */
package org.webrtc;

import android.hardware.Camera;

public class Camera1Enumerator implements CameraEnumerator {

    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        int count = Camera.getNumberOfCameras();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            String facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back";
            names[i] = "Camera " + i + ", Facing " + facing + ", Orientation " + info.orientation;
        }
        return names;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName.contains(", Facing front");
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return deviceName.contains(", Facing back");
    }

    /**
     * captureToTexture is only logged, whereas WebRTC hands it to its Camera1Capturer, which then
     * delivers texture frames instead of byte buffers.
     */
    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        Logging.d("Camera1Enumerator", "capturer for " + deviceName + " captureToTexture=" + captureToTexture);
        return new CameraCapturer(this, deviceName, eventsHandler);
    }
}
