/*
 * Holds an integer state, 4 by default, plus an enabled flag. toggleState flips between the two
 * known values, and isAlternateState reports the 3 case.
 */
package com.taldavo.sdk.internal.console.model;

public class PhaseToggle {

    public int state = 4;

    public boolean enabled = true;

    public int getState() {
        return state;
    }

    public PhaseToggle withEnabled(boolean enabledFlag) {
        enabled = enabledFlag;
        return this;
    }

    public void setState(int newState) {
        state = newState;
    }

    public boolean isAlternateState() {
        return state == 3;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // switches between state 4 and state 3; other states are left unchanged
    public PhaseToggle toggleState() {
        if (4 == state) {
            state = 3;
        } else if (3 == state) {
            state = 4;
        }
        // Returns the same object, so a toggle can be chained with withEnabled.
        return this;
    }
}
