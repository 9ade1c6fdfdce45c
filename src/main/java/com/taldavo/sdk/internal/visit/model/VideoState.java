/*
 * Mutable snapshot of a video session's controls: one participant id, the set of required
 * participant ids, the renderer scaling mode and four on/off flags. VideoControlViewModel edits a
 * single instance through these setters and republishes that same object, so anyone holding a
 * reference sees later edits.
 */
package com.taldavo.sdk.internal.visit.model;

import java.util.Set;

import org.webrtc.RendererCommon.ScalingType;

public class VideoState {
    private String participantId;
    /**
     * Null until a setter stores one; the set passed in is kept by reference, so later edits to it
     * by the caller show through here.
     */
    private Set<String> requiredParticipantIds;
    /**
     * Starting mode; cycleVideoScalingType moves from here to fill, then fit, then back to
     * balanced.
     */
    private ScalingType videoScalingType = ScalingType.SCALE_ASPECT_BALANCED;
    private boolean cameraEnabled = false;
    private boolean microphoneEnabled = false;
    private boolean screenShared = false;
    private boolean speakerEnabled = false;

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public void setRequiredParticipantIds(Set<String> requiredParticipantIds) {
        this.requiredParticipantIds = requiredParticipantIds;
    }

    public void setVideoScalingType(ScalingType videoScalingType) {
        this.videoScalingType = videoScalingType;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    public Set<String> getRequiredParticipantIds() {
        return requiredParticipantIds;
    }

    public void setSpeakerEnabled(boolean speakerEnabled) {
        this.speakerEnabled = speakerEnabled;
    }

    public ScalingType getVideoScalingType() {
        return videoScalingType;
    }

    public void setScreenShared(boolean screenShared) {
        this.screenShared = screenShared;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public void setMicrophoneEnabled(boolean microphoneEnabled) {
        this.microphoneEnabled = microphoneEnabled;
    }

    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public boolean isScreenShared() {
        return screenShared;
    }

    public boolean isMicrophoneEnabled() {
        return microphoneEnabled;
    }
}
