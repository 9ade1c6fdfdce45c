/*
 * Holds the current VideoState and applies each camera, microphone, speaker, screen-share, scaling
 * or participant change to it in place before republishing the same object. The explicit boolean
 * setters and the required-participant methods publish only when the value actually changes,
 * sparing observers redundant updates, while the toggles, setParticipantId, setVideoScalingType
 * and cycleVideoScalingType always publish.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;
import java.util.Set;

import org.webrtc.RendererCommon.ScalingType;

import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.visit.model.VideoState;

public class VideoControlViewModel extends MutableLiveData<VideoState> {
    private static final String logTag = "com.taldavo.sdk.internal.d.i.f";

    /**
     * With no value yet this returns a fresh VideoState (balanced scaling, all flags off, no
     * participants) that becomes the held value only when a caller publishes it.
     */
    private VideoState currentValue() {
        VideoState current = getValue();
        if (current != null) {
            return current;
        } else {
            return new VideoState();
        }
    }

    public void toggleSpeaker() {
        final VideoState current = currentValue();
        current.setSpeakerEnabled(!current.isSpeakerEnabled());
        setValue(current);
    }

    public void setParticipantId(String participantId) {
        final VideoState current = currentValue();
        current.setParticipantId(participantId);
        setValue(current);
    }

    public void setRequiredParticipant(String participantId) {
        final VideoState current = currentValue();
        // A one-element set; a null id gives a set holding null, since HashSet accepts null.
        final Set<String> participant = new HashSet<>();
        participant.add(participantId);
        // Set.equals compares contents, so repeating the same id publishes nothing; while no set
        // is held the comparison with null fails and the new set is stored.
        if (!participant.equals(current.getRequiredParticipantIds())) {
            SdkLogger.info(
                "VISIT", logTag,
                "setting required participant ids={" + participantId + "}"
            );
            current.setRequiredParticipantIds(participant);
            setValue(current);
        }
    }

    public void setRequiredParticipants(String providerId, String memberId) {
        final VideoState current = currentValue();
        final Set<String> participants = new HashSet<>();
        // Null ids are left out: providerId "p" with memberId null gives {p}, and two nulls give
        // an empty set.
        if (providerId != null) {
            participants.add(providerId);
        }
        if (memberId != null) {
            participants.add(memberId);
        }
        // Order does not matter: (a, b) and (b, a) make equal sets, so the second call publishes
        // nothing.
        if (!participants.equals(current.getRequiredParticipantIds())) {
            SdkLogger.info(
                "VISIT", logTag,
                "setting required participant ids={" + providerId + "," + memberId + "}"
            );
            current.setRequiredParticipantIds(participants);
            setValue(current);
        }
    }

    public void setVideoScalingType(ScalingType videoScalingType) {
        final VideoState current = currentValue();
        current.setVideoScalingType(videoScalingType);
        setValue(current);
    }

    public void setSpeakerEnabled(boolean enabled) {
        final VideoState current = currentValue();
        if (current.isSpeakerEnabled() != enabled) {
            current.setSpeakerEnabled(enabled);
            setValue(current);
        }
    }

    /**
     * Example: setCameraEnabled(false) before any value exists matches the default, so nothing is
     * published and getValue stays null.
     */
    public void setCameraEnabled(boolean enabled) {
        final VideoState current = currentValue();
        if (current.isCameraEnabled() != enabled) {
            current.setCameraEnabled(enabled);
            setValue(current);
        }
    }

    public void setMicrophoneEnabled(boolean enable) {
        final VideoState current = currentValue();
        if (current.isMicrophoneEnabled() != enable) {
            current.setMicrophoneEnabled(enable);
            setValue(current);
        }
    }

    public void toggleScreenShare() {
        final VideoState current = currentValue();
        current.setScreenShared(!current.isScreenShared());
        setValue(current);
    }

    public void setScreenShared(boolean screenShared) {
        final VideoState current = currentValue();
        if (current.isScreenShared() != screenShared) {
            current.setScreenShared(screenShared);
            setValue(current);
        }
    }

    public void toggleMicrophone() {
        final VideoState current = currentValue();
        current.setMicrophoneEnabled(!current.isMicrophoneEnabled());
        setValue(current);
    }

    public void cycleVideoScalingType() {
        final VideoState current = currentValue();
        ScalingType videoScalingType = current.getVideoScalingType();
        ScalingType newScale;
        // Cycles balanced to fill, fill to fit, and any other type, fit included, back to
        // balanced; three calls starting from balanced return to balanced.
        switch (videoScalingType) {
            case SCALE_ASPECT_BALANCED:
                newScale = ScalingType.SCALE_ASPECT_FILL;
                break;
            case SCALE_ASPECT_FILL:
                newScale = ScalingType.SCALE_ASPECT_FIT;
                break;
            default:
                newScale = ScalingType.SCALE_ASPECT_BALANCED;
        }
        SdkLogger.debug("VISIT", logTag, "toggleVideoScalingType - videoScalingType=" + newScale.toString());
        current.setVideoScalingType(newScale);
        setValue(current);
    }
}
