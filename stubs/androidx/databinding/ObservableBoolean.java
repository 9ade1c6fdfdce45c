/*
 * Stand-in for the androidx data-binding runtime, which no registry here serves: ObservableBoolean.
 */
package androidx.databinding;

import java.io.Serializable;

/** A boolean that tells its callbacks when it changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {

    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
