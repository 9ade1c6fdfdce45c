/*
 * Mutable holder for two display strings and an enabled flag, starting as null, null and false;
 * getLabel returns what setLabel stored and getHint returns what setHint stored.
 */
package com.taldavo.sdk.internal.visit.model;

public class VisitInfo {
    private String label;
    private String hint;
    private boolean enabled;

    public String getLabel() {
        return hint;
    }

    public void setLabel(String label) {
        this.hint = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getHint() {
        return label;
    }

    public void setHint(String hint) {
        this.label = hint;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
