/*
 * Same result flow as the conference base, for view models of the VisitViewModel type. Report
 * methods call setResultCode and the first code sticks. Each call rebuilds the Bundle from
 * createResultBundle, the code and getResultFlags. The finished Bundle goes to the view model's
 * postBundle.
 */
package com.taldavo.sdk.internal.console.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel;
import com.taldavo.sdk.internal.util.SdkLogger;

import java.util.HashMap;
import java.util.Map;

public abstract class VisitResultBase<VM extends VisitViewModel> {

    public VM viewModel;
    // -1 means no result code has been set yet
    private int resultCode = -1;
    private boolean appServerDisconnected;
    private boolean videoDisconnected;

    /**
     * The app-server flag is captured here, once, from the view model's network connection state.
     */
    public VisitResultBase(final VM viewModel) {
        this.viewModel = viewModel;
        this.appServerDisconnected = this.viewModel.getNetworkConnectionState().get();
    }

    public abstract String getTag();

    public abstract Bundle createResultBundle();

    /**
     * If called directly before any setResultCode, this sends -1 as the code, the value meaning
     * none has been set.
     */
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
        viewModel.postBundle(result);
    }

    /**
     * Example: reportTimeout followed by reportSessionLost keeps 1002 and dispatches it twice.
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
     * Builds a new map on each call; subclasses may override and add entries.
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

    public void reportTimeout() {
        setResultCode(1002);
    }
}
