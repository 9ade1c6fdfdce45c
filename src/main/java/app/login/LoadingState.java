/*
 * Holds one boolean flag, starting true, which setLoading writes only when the value changes.
 */
package app.login;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadingState {
    public final AtomicBoolean loading = new AtomicBoolean(true);

    public final void setLoading(boolean z) {
        if (z != this.loading.get()) {
            this.loading.set(z);
        }
    }
}
