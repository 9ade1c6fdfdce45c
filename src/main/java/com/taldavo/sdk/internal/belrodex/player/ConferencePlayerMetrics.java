/*
 * Holds a mutable snapshot of one player's connection state, failure reason, refresh counts and
 * platform name. The setters for the two connection flags also raise a matching latch, and no
 * method in the class resets it, so only a fresh instance starts with the latches clear.
 */
package com.taldavo.sdk.internal.belrodex.player;

/**
 * State and counters of one conference player, reported with each conference event and sent to
 * the server as video metrics. The "ever" flags latch once their current flag has been true.
 */
public class ConferencePlayerMetrics {

    private boolean conferenceActive;
    private boolean userConnected;
    /**
     * Set only through setUserConnected(true) and kept after a later setUserConnected(false):
     * connect then drop gives isUserConnected false and hasUserEverConnected true.
     */
    private boolean userEverConnected;
    private boolean requiredParticipantsConnected;
    private boolean requiredParticipantsEverConnected;
    /**
     * Null until setFailureReason is called; a second call overwrites it.
     */
    private String failureReason;
    /**
     * Only grows, by one per increment call; the class has no setter or reset for either counter.
     */
    private int manualRefreshCount;
    private int autoRefreshCount;
    private String videoPlatform;

    public boolean isConferenceActive() {
        return conferenceActive;
    }

    public void setConferenceActive(boolean conferenceActive) {
        this.conferenceActive = conferenceActive;
    }

    public boolean isUserConnected() {
        return userConnected;
    }

    public void setUserConnected(boolean userConnected) {
        this.userConnected = userConnected;
        if (userConnected) {
            userEverConnected = true;
        }
    }

    public boolean hasUserEverConnected() {
        return userEverConnected;
    }

    public boolean hasRequiredParticipantsConnected() {
        return requiredParticipantsConnected;
    }

    /**
     * Same pattern as setUserConnected: passing false clears only the current flag, never the
     * latch.
     */
    public void setRequiredParticipantsConnected(boolean requiredParticipantsConnected) {
        this.requiredParticipantsConnected = requiredParticipantsConnected;
        if (requiredParticipantsConnected) {
            requiredParticipantsEverConnected = true;
        }
    }

    public boolean hasRequiredParticipantsEverConnected() {
        return requiredParticipantsEverConnected;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public int getManualRefreshCount() {
        return manualRefreshCount;
    }

    public void incrementManualRefreshCount() {
        manualRefreshCount++;
    }

    public int getAutoRefreshCount() {
        return autoRefreshCount;
    }

    public void incrementAutoRefreshCount() {
        autoRefreshCount++;
    }

    /**
     * The modality type of the room, such as "VIDEO".
     */
    public String getVideoPlatform() {
        return videoPlatform;
    }

    public void setVideoPlatform(String videoPlatform) {
        this.videoPlatform = videoPlatform;
    }
}
