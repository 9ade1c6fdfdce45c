/*
 * Wraps a VisitSummary so callers can confirm an extension and query it without null checks: each
 * method acts only when a value is present, and otherwise logs a warning or answers false.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.visit.state.VisitSummary;
import com.taldavo.sdk.internal.util.SdkLogger;

public class ExtensionViewModel extends MutableLiveData<VisitSummary> {
    private static final String logTag = "com.taldavo.sdk.internal.d.i.h";
    public ExtensionViewModel() {
        super();
    }
    /**
     * Changes the held summary in place without calling setValue, so observers are not notified;
     * the getters below still see the change.
     */
    public void confirmExtension() {
        if (getValue() != null) {
            getValue().markFinished();
        } else {
            SdkLogger.warn("VISIT", logTag, "null date: can not confirm extension");
        }
    }

    /**
     * Stores the flag through setCancelled, and isExtensionVisible reads it back through
     * isCancelled.
     */
    public void setExtensionVisible(boolean visible) {
        if (getValue() != null) {
            getValue().setCancelled(visible);
        } else {
            SdkLogger.warn("VISIT", logTag, "null data: can not set extension visible");
        }
    }

    public boolean isExtensionConfirmed() {
        if (getValue() == null) {
            return false;
        } else {
            return getValue().isFinished();
        }
    }

    public boolean isExtensionVisible() {
        if (getValue() == null) {
            return false;
        } else {
            return getValue().isCancelled();
        }
    }
}
