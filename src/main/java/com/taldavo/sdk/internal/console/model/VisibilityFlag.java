/*
 * A single enabled flag, true by default, with a chaining setter and a getter.
 */
package com.taldavo.sdk.internal.console.model;

public class VisibilityFlag {

    public boolean enabled = true;

    public VisibilityFlag withEnabled(boolean enabledFlag) {
        enabled = enabledFlag;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
