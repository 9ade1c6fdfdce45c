package app.disclaimer;

import kotlin.jvm.internal.Intrinsics;

// Accepts the event and does nothing with it.
public final class NoOpHandler {
    /**
     * The handler has no state, so one shared instance serves every caller.
     */
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public NoOpHandler() {
    }

    public final void a(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
