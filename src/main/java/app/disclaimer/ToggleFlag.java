/*
 * Holds one boolean flag in an AtomicBoolean, starting as true.
 */
package app.disclaimer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ToggleFlag {
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    public final boolean isEnabled() {
        return this.enabled.get();
    }

    public final void setEnabled(boolean value) {
        // Setting the current value again writes nothing.
        if (value != this.enabled.get()) {
            this.enabled.set(value);
        }
    }
}
