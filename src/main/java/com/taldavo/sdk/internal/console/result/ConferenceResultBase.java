/*
 * Records how a video conference visit ended and hands the outcome to the view model as a Bundle.
 * Subclasses supply the log tag and the starting Bundle, and report methods map each event to an
 * integer code passed to setResultCode. That method keeps only the first code, then calls
 * dispatchResult. dispatchResult adds the code and the status flags from getResultFlags to the
 * Bundle, sends a remote log line and passes the Bundle to setSessionBundle.
 */
package com.taldavo.sdk.internal.console.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;

import java.util.HashMap;
import java.util.Map;

public abstract class ConferenceResultBase<VM extends VisitViewModel2> {

    public VM viewModel;
    // -1 means no result code has been set yet
    private int resultCode = -1;
    private boolean appServerDisconnected;
    private boolean videoDisconnected;

    /**
     * Both status flags are read once here, so the dispatched flags reflect the moment the object
     * was built, not the moment of dispatch. videoDisconnected is true when the player reports no
     * active conference.
     */
    public ConferenceResultBase(final VM viewModel) {
        this.viewModel = viewModel;
        this.appServerDisconnected = this.viewModel.getNetworkConnectionState().get();
        final ConferencePlayerMetrics playerMetrics = this.viewModel.getPlayerMetrics();
        this.videoDisconnected = !playerMetrics.isConferenceActive();
    }

    public abstract String getTag();

    public abstract Bundle createResultBundle();

    public void dispatchResult() {
        SdkLogger.debug("VISIT", getTag(), "setResultCode - code = " + resultCode);
        final Bundle result = createResultBundle();
        result.putInt("awsdkVisitResultCode", resultCode);
        final Map<String, Boolean> resultFlags = getResultFlags();
        for (final Map.Entry<String, Boolean> kvp : resultFlags.entrySet()) {
            result.putBoolean(kvp.getKey(), kvp.getValue());
            SdkLogger.debug("VISIT", getTag(),
                    "setResultBundle - adding flag - " + kvp.getKey() + "=" + kvp.getValue());
        }

        viewModel.sendRemoteLog("video conference ended");
        viewModel.setSessionBundle(result);
    }

    /**
     * Dispatch runs on every call, even when the code is kept: reportCancelled followed by
     * reportTimeout sends two Bundles, both carrying 1008.
     */
    public void setResultCode(final int code) {
        SdkLogger.info("VISIT", getTag(), "Setting result code: " + code);
        // the first result code set wins
        if (resultCode == -1) {
            this.resultCode = code;
        }
        SdkLogger.verbose("VISIT", getTag(), "Result code set to: " + resultCode);
        dispatchResult();
    }

    /**
     * Returns a fresh HashMap on each call, so an override can add its own entries.
     */
    public Map<String, Boolean> getResultFlags() {
        final HashMap<String, Boolean> resultFlags = new HashMap<>();
        resultFlags.put("statusAppServerDisconnected", appServerDisconnected);
        resultFlags.put("statusVideoDisconnected", videoDisconnected);
        return resultFlags;
    }

    public void reportSessionLost() {
        setResultCode(1010);
    }

    public void reportCancelled() {
        setResultCode(1008);
    }

    public void reportUnavailable() {
        setResultCode(1006);
    }

    public void reportTimeout() {
        setResultCode(1002);
    }
}
