/*
 * Base for option objects carrying enabled, selected and active flags. Each flag is set through a
 * with-method that returns the concrete subclass, so calls can be chained.
 */
package com.taldavo.sdk.internal.console.model;

public abstract class ChainableOptions<T extends ChainableOptions> {

    public boolean enabled = true;

    public boolean selected = false;

    public boolean active = true;

    /**
     * Subclasses return themselves here, so the with-methods return the subclass type rather than
     * the base.
     */
    public abstract T self();

    public T withSelected(boolean isSelected) {
        selected = isSelected;
        return self();
    }

    public boolean getSelected() {
        return selected;
    }

    public T withEnabled(boolean enabledFlag) {
        enabled = enabledFlag;
        return self();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public T withActive(boolean isActive) {
        active = isActive;
        return self();
    }

    public boolean getActive() {
        return active;
    }
}
