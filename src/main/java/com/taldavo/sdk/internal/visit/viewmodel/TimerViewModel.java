/*
 * Republishes a CountdownTimer after editing it in place. Both methods do nothing while no timer
 * is held, so the initial timer has to be supplied through setValue first.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.visit.state.CountdownTimer;
import com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel;
import com.taldavo.sdk.internal.util.SdkLogger;

public class TimerViewModel extends MutableLiveData<CountdownTimer> {

    /**
     * Logs under BelroDexViewModel's class name, so timer lines share that tag.
     */
    private static final String logTag = BelroDexViewModel.class.getName();

    public void setTimerVisible(boolean visibility) {
        final CountdownTimer timer = getValue();
        if (timer != null) {
            timer.setVisible(visibility);
            SdkLogger.debug("VISIT", logTag, "Timer visibility updated: " + timer.toString());
            // Republishing the same instance is what notifies observers; the in-place edit alone
            // does not.
            setValue(timer);
        }
    }

    public void setTimeRemaining(long millis) {
        final CountdownTimer timer = getValue();
        if (timer != null) {
            timer.update(millis);
            SdkLogger.verbose("VISIT", logTag, "Timer time updated: " + timer.toString());
            setValue(timer);
        }
    }
}
