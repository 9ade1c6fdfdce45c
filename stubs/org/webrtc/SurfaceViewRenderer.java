/*
 * Stand-in for org.webrtc (not served; no media): a SurfaceView that would render video. It keeps
 * the settings the console gives it and draws nothing; a frame delivered before init or after
 * release is refused, as WebRTC's renderer drops it.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    private EglBase.Context sharedContext;
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private boolean hardwareScaler;
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
        this.rendererEvents = rendererEvents;
        this.firstFrameRendered = false;
    }

    public synchronized void release() {
        sharedContext = null;
        rendererEvents = null;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        requestLayout();
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        this.hardwareScaler = enabled;
    }

    /**
     * Forgets the last frame, so the next one counts as a first frame again.
     */
    public synchronized void clearImage() {
        firstFrameRendered = false;
    }

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (sharedContext == null) {
            Logging.d("SurfaceViewRenderer", "Dropping frame - not initialized or already released.");
            return;
        }
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            if (rendererEvents != null) {
                rendererEvents.onFirstFrameRendered();
            }
        }
    }

    @Override
    public String toString() {
        return "SurfaceViewRenderer{scaling=" + scalingType + ", mirror=" + mirror + ", hwScaler=" + hardwareScaler + "}";
    }
}
