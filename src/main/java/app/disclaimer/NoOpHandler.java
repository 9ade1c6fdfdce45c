package app.disclaimer;

import kotlin.jvm.internal.Intrinsics;

// Accepts the event and does nothing with it.
public final class NoOpHandler implements h0.i.a.e.a {
    /**
     * The handler has no state, so one shared instance serves every caller.
     */
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public NoOpHandler() {
    }

    @Override
    public final void a(h0.i.a.a it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
