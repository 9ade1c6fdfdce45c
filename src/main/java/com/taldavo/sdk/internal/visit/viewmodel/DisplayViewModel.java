/*
 * Observable PhaseToggle whose three mutators each start from the current value, or from a fresh
 * default when none is held, and then publish the result.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.model.PhaseToggle;

import androidx.lifecycle.MutableLiveData;

public class DisplayViewModel extends MutableLiveData<PhaseToggle> {
    public PhaseToggle currentState() {
        PhaseToggle current = getValue();
        if (current != null) {
            return current;
        } else {
            return new PhaseToggle();
        }
    }

    public void clearFlags() {
        setValue(currentState().toggleState());
    }

    /**
     * Sets the state on the held object itself and republishes that same instance.
     */
    public void setIndex(int index) {
        PhaseToggle enabled = currentState();
        enabled.setState(index);
        setValue(enabled);
    }

    public void setActive(boolean active) {
        setValue(currentState().withEnabled(active));
    }
}
