package com.taldavo.sdk.internal.conference.session;

import com.taldavo.sdk.internal.visit.poll.VisitPresenter;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;

import java.util.List;

/**
 * Session for a visit.
 */
public class VisitSession extends VisitSessionBase<VisitPresenter, VisitImpl> {

    /**
     * Instances come only from create().
     */
    private VisitSession() {}

    public static VisitSession create() {
        return new VisitSession();
    }

    /**
     * Log a metric.
     *
     * @param participatingEntityId id of the participant reporting metrics
     * @param metrics               the datapoint
     */
    public void logMetric(long participatingEntityId, String metrics) {
        // Requires startSession to have run, like every method here that uses session.
        session.addChatMessage(participatingEntityId, metrics);
    }

    /**
     * Report the player metrics and cancel the visit.
     *
     * @param metrics the metrics
     */
    public void reportPlayerMetrics(ConferencePlayerMetrics metrics) {
        // Metrics are sent before the visit is cancelled, so they still carry the current tracker
        // ordinal.
        sendPlayerMetrics(metrics);
        session.cancelVisitDueToFailure();
    }

    @Override
    public VisitPresenter createSession(VideoConfig config) {
        return new VisitPresenter(config);
    }

    /**
     * Invite guests to this visit.
     *
     * @param guests the guests to add
     */
    public void setParticipantIds(List<String> guests) {
        session.inviteGuests(guests);
    }

    /**
     * Pass the recording flag to the presenter.
     *
     * @param recording whether we are recording
     */
    public void setRecording(boolean recording) {
        session.confirmExtension(recording);
    }

    /**
     * Notify the presenter of the connection state.
     *
     * @param connected if the visit has been connected
     * @param userId    the user's ID
     */
    public void setRecordingStatus(boolean connected, String userId) {
        session.sendConnected(connected, userId);
    }

    /**
     * Report the player metrics.
     *
     * @param metrics the metrics
     */
    public void sendPlayerMetrics(ConferencePlayerMetrics metrics) {
        // Each metrics report is tagged with the tracker's current ordinal.
        session.sendMetrics(metrics, visit.getOrdinal());
    }

    /**
     * End an individual visit.
     */
    public void endVisit() {
        // The tracker is ended before the presenter ends the visit.
        visit.end();
        session.endVisit();
    }

    /**
     * Pause a visit.
     */
    public void pauseVisit() {
        session.getGuestInvites();
    }

    /**
     * Resume a visit.
     */
    public void resumeVisit() {
        session.initiateIvr();
    }

    /**
     * Dispose of a visit.
     */
    public void disconnectVisit() {
        // Order is tracker stop, then presenter dispose, then wrapUp, so wrapUp runs on an already
        // disposed presenter.
        visit.stop();
        session.dispose();
        session.wrapUp();
    }
}
