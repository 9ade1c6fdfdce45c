/*
 * Stand-in for org.webrtc (not served; no media): the capture thread's texture helper. There is
 * no texture to hand frames through, so it only names its thread and knows whether it was
 * disposed.
 */
package org.webrtc;

public class SurfaceTextureHelper {

    private final String threadName;
    private volatile boolean disposed;

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public void dispose() {
        disposed = true;
    }

    @Override
    public String toString() {
        return "SurfaceTextureHelper{" + threadName + (disposed ? ", disposed" : "") + "}";
    }
}
