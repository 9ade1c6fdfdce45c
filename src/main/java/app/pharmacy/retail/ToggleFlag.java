/*
 * Holds a thread-safe boolean that starts true. setFlag writes only when the new value differs
 * from the current one.
 */
package app.pharmacy.retail;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ToggleFlag {

    public final AtomicBoolean flag = new AtomicBoolean(true);

    public final void setFlag(boolean value) {
        if (value != flag.get()) {
            flag.set(value);
        }
    }
}
