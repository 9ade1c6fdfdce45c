/*
 * Snapshots the state of a video console into fields when constructed and renders it as text. The
 * constructor reads the player metrics, the view model and its visit info once. describe later
 * writes one name=value line per field under a header, in a fixed order, using the append helpers,
 * which format into the caller's StringBuilder. Subclasses name the left-visit line through
 * getStateName and may extend describe.
 */
package com.taldavo.sdk.internal.console.state;

import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;

import java.util.Formatter;

public abstract class ConsoleStateReport<VM extends VisitViewModel2> {

    private boolean conferenceActive;

    private boolean userConnected;

    private boolean userHasEverConnected;

    private int autoRefreshCount;

    private int manualRefreshCount;

    private boolean refreshingConference;

    private String failureReason;

    private boolean leftVisit;

    private boolean userTimingOut;

    private boolean userTimedOut;

    private int pollFailureCount;

    private boolean visitCanConnect;

    private boolean visitEnding;

    public abstract String getStateName();

    public ConsoleStateReport(VM viewModel) {
        ConferencePlayerMetrics playerMetrics = viewModel.getPlayerMetrics();

        conferenceActive = playerMetrics.isConferenceActive();
        userConnected = playerMetrics.isUserConnected();
        userHasEverConnected = playerMetrics.hasUserEverConnected();
        autoRefreshCount = playerMetrics.getAutoRefreshCount();
        manualRefreshCount = playerMetrics.getManualRefreshCount();
        // Stored as the inverse of the settings' refresh-enabled value, so it reads true while
        // refresh is disabled.
        refreshingConference = !viewModel.getVisitSettings().getValue().getRefreshEnabled();
        failureReason = playerMetrics.getFailureReason();
        leftVisit = viewModel.isEndVisitConfirmed();
        userTimingOut = viewModel.getUserConferenceState().get();
        userTimedOut = viewModel.isLimitedBandwidth();
        ChatOrdinalTracker visitInfo = viewModel.getVisitInfo();
        pollFailureCount = visitInfo.getPollFailureCount();
        visitCanConnect = visitInfo.canConnect();
        visitEnding = visitInfo.isEnding();
    }

    /**
     * The Formatter writes straight into the given StringBuilder, so the text lands in result. The
     * Formatter is closed whether formatting succeeds or throws, and a failure from that close is
     * added as suppressed to the original error.
     */
    private void appendFormatted(String name, Object value, StringBuilder result, String format) {
        Formatter fmt = new Formatter(result);
        try {
            fmt.format(format, name, value);
        } catch(Throwable t) {
            try {
                throw t;
            } finally {
                try {
                    fmt.close();
                } catch(Throwable t2) {
                    t.addSuppressed(t2);
                }
            }
        }

        fmt.close();
    }

    /**
     * Output starts as "Video Console State:\nconferenceActive=true\nuserConnected=false"; each
     * helper writes its own leading newline, so the header sits alone on the first line.
     */
    public StringBuilder describe() {
        StringBuilder result = new StringBuilder("Video Console State:");

        appendBoolean("conferenceActive", conferenceActive, result);
        appendBoolean("userConnected", userConnected, result);
        appendBoolean("userHasEverConnected", userHasEverConnected, result);
        appendInt("automaticRefreshCount", autoRefreshCount, result);
        appendInt("manualRefreshCount", manualRefreshCount, result);
        appendBoolean("refreshingConference", refreshingConference, result);
        appendString("conferenceFailureReason", failureReason, result);
        // The label comes from the subclass, for example guestLeftVisit=true in the guest report.
        appendBoolean(getStateName(), leftVisit, result);
        appendBoolean("userTimingOut", userTimingOut, result);
        appendBoolean("userTimedOut", userTimedOut, result);
        appendInt("pollFailureCount", pollFailureCount, result);
        appendBoolean("visitCanConnect", visitCanConnect, result);
        appendBoolean("visitEnding", visitEnding, result);
        return result;
    }

    public void appendInt(String name, int value, StringBuilder result) {
        appendFormatted(name, value, result, "\n%1$s=%2$d");
    }

    public void appendString(String name, String value, StringBuilder result) {
        // Null is replaced with an empty string, so a missing reason prints as
        // conferenceFailureReason= rather than null.
        if(value == null) {
            value = "";
        }

        appendFormatted(name, value, result, "\n%1$s=%2$s");
    }

    public void appendBoolean(String name, boolean value, StringBuilder result) {
        appendFormatted(name, value, result, "\n%1$s=%2$b");
    }
}
